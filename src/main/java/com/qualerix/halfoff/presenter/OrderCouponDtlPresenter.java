/*
 * Drives a coupon order detail screen: it takes an OrderInfo from the view or fetches it by id,
 * then, for qualifying orders, loads the coupon usage rules and runs two timed loops against the
 * user API. A five-minute loop fetches a fresh verification code for the QR image. Each new code
 * restarts a five-second loop that polls whether the coupon has been used; when the poll reports
 * status 1, both loops are disposed and the view is told. The two Disposable fields are the shared
 * state that lets either loop be stopped from elsewhere. Login changes arrive through a callback
 * registered while the presenter is subscribed.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.BranchWZCouponRule;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.OrderCouponDtlContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OrderCouponDtlPresenter extends RxPresenter<OrderCouponDtlContract.View>
        implements OrderCouponDtlContract.Presenter, LoginStatusChangedCallback {

    /**
     * Set by the members injector after construction, like userTTWZApiManager below, so both are
     * null inside the constructor.
     */
    @Inject
    ShopApiManager shopApiManager;

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * 订单核销状态定时检测
     */
    private Disposable checkingCouponUsageStatusDisposable;

    /**
     * 每五分钟更新一次核销码和二维码
     */
    private Disposable internalUpdateVerifyCodeCisposable;

    @Inject
    public OrderCouponDtlPresenter(OrderCouponDtlContract.View view) {
        super(view);
    }


    /**
     * Registers for login changes first, then prefers the OrderInfo handed over by the view. Only
     * when that is absent does it fetch by order id, and with neither it reports -4 with an empty
     * message.
     */
    @Override
    public void onInitSubscribe(OrderCouponDtlContract.View view) {
        //注册登录状态变化监听
        TtwzReceiver.getInstance().ttwzNotify.addLoginStatusChangeCallback(this);
        super.onInitSubscribe(view);
        //加载数据
        OrderInfo orderInfo = mView.getExtraOrderInfo();
        if (orderInfo == null) {
            //如果没有orderInfo，就使用orderId获取
            String orderId = mView.getExtraOrderId();
            if (!TextUtils.isEmpty(orderId)) {
                requestOrderInfoDtl(orderId);
            } else {
                //都没有，错误
                mView.initDataError(-4, "");
            }
        } else {
            initDataInternal(orderInfo);
        }
    }

    /**
     * Removes the callback added in onInitSubscribe, so the shared TtwzReceiver notifier stops
     * calling into this presenter once it is unsubscribed.
     */
    @Override
    public void onUnSubscribe() {
        //取消登陆监听
        TtwzReceiver.getInstance().ttwzNotify.removeLoginStatusChangeCallback(this);
        super.onUnSubscribe();
    }

    //orderInfo解析
    private void initDataInternal(OrderInfo orderInfo) {
        // Only orders whose orderType is 7 or 9 and whose type is 4 go further. For example,
        // orderType 9, type 4 and status 1 loads the rules and starts the verification code loop,
        // while orderType 7 with the same values loads only the rules. Any other combination does
        // nothing.
        int orderType = orderInfo.getOrderType();
        int status = orderInfo.getOrderStatus();
        int branchType = orderInfo.getType();
        if (orderType == 7
                || orderType == 9) {
            if (branchType == 4) {
                //查询商圈规则
                requestBranchWZRuleInternal(orderInfo.getBranchId(),
                        orderInfo.getUserCouponId());
                if (orderType != 7) {
                    //订单类型不是7且订单状态为1时才获取QRCode
                    if (status == 1) {
                        //获取核销码
                        requestVerifyCode(orderInfo.getCouponId(), orderInfo.getUserCouponId());
                    }
                }
            }
        }
    }

    //通过orderId拉取订单详情
    private void requestOrderInfoDtl(String orderId) {
        // Bound to the view's DESTROY event. Each failure kind maps to its own initDataError code:
        // -4 for other server failures, -3 for access denial and -1 for network errors.
        userTTWZApiManager.getOrderInfo(orderId)
                .compose(RxSchedulerUtils.<OrderInfo>normalSchedulersTransformer())
                .compose(mView.<OrderInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<OrderInfo>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                        mView.showLayoutLoading(true);
                    }

                    @Override
                    public void onSucceeded(OrderInfo orderInfo) {
                        // The view receives the fetched order before initDataInternal starts the
                        // follow-up requests that depend on it.
                        mView.loadRemoteOrderInfo(orderInfo);
                        initDataInternal(orderInfo);
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                        mView.initDataError(-4, e.getMessage());
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                        mView.initDataError(-3, e.getMessage());
                    }

                    @Override
                    public void onNetworkError() {
                        mView.initDataError(-1, "网络请求失败");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    //刷新数据
    @Override
    public void refreshData() {
        // Always re-fetches from the server. With an OrderInfo extra it uses that order's id,
        // otherwise the id extra, following the same fallback order as onInitSubscribe.
        OrderInfo extraOrderInfo = mView.getExtraOrderInfo();
        if (extraOrderInfo == null) {
            String orderId = mView.getExtraOrderId();
            if (!TextUtils.isEmpty(orderId)) {
                requestOrderInfoDtl(orderId);
            } else {
                mView.initDataError(-4, "");
            }
        } else {
            requestOrderInfoDtl(extraOrderInfo.getId());
        }
    }

    /**
     * 查询商圈优惠券使用规则
     *
     * @param branchId        branch Id
     * @param userCouponId    user coupon id
     */
    private void requestBranchWZRuleInternal(String branchId, String userCouponId) {
        // Errors only show a toast; whatever rule text the view already shows is left as it was.
        shopApiManager.getBranchWZCouponRule(branchId, userCouponId)
                .compose(RxSchedulerUtils.<BranchWZCouponRule>normalSchedulersTransformer())
                .compose(mView.<BranchWZCouponRule>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BranchWZCouponRule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BranchWZCouponRule rule) {
                        updateBranchWZCouponRuleToView(rule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //更新商圈优惠券规则到控件，rule字段用#截取，逐条换行编号
    private void updateBranchWZCouponRuleToView(BranchWZCouponRule rule) {
        // Splits showRule on '#', trims each piece, skips blank pieces and numbers the rest from
        // 1, each ending in an ideographic full stop and separated by newlines. For example, "a# b
        // ##c" gives "1.a。\n2.b。\n3.c。". A null or empty showRule sends an empty string to the
        // view.
        StringBuilder sb = new StringBuilder();

        rule.getNodiscountContent();

        String rulesDesc = rule.getShowRule();
        if (!TextUtils.isEmpty(rulesDesc)) {
            String[] couponRuleArrays = rulesDesc.split("#");
            int index = 0;
            for (String rule_line : couponRuleArrays) {
                rule_line = rule_line.trim();
                if (!TextUtils.isEmpty(rule_line)) {
                    // The pre-increment makes index count only kept lines, so a skipped blank
                    // leaves no gap in the numbering and only the first kept line has no leading
                    // newline.
                    if (++index == 1) {
                        sb.append(String.format(Locale.getDefault(),"%d.%s。", index, rule_line));
                    } else {
                        sb.append(String.format(Locale.getDefault(),"\n%d.%s。", index, rule_line));
                    }
                }
            }
        }
        String result = sb.toString();

        mView.setCouponUsageRuleDesc(result, false);
    }

    /**
     * 查询输出QRCode，每五分钟刷新一次
     * @param couponId 商圈 优惠券ID 非用户优惠券ID
     * @param userCouponId 用户优惠券ID
     */
    private void requestVerifyCode(String couponId, String userCouponId) {
        // Both ids feed both requests below, so a missing one stops here with a toast and no loop
        // is started.
        if (TextUtils.isEmpty(couponId) || TextUtils.isEmpty(userCouponId)) {
            mView.showToast("获取核销券码异常");
            return;
        }
        // 1000 * 60 * 5 = 300000 ms, five minutes; the zero initial delay makes the first code
        // request fire at once.
        final long duration = 1000 * 60 * 5;
        Observable.interval(0L, duration, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {
                        return userTTWZApiManager.getCouponCode(couponId, userCouponId);
                    }
                })
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes any earlier refresh loop before storing this one, so the field
                        // holds one code loop at a time; the status poll is halted until a new
                        // code arrives.
                        stopIntervalUpdateVerifyCodeInternal();
                        internalUpdateVerifyCodeCisposable = d;
                        //先停止状态检测
                        stopCheckingCouponUsageStatusInternal();
                    }

                    @Override
                    public void onNext(TTWZResponse value) {
                        // The code is read from the couponcode key of the JSON in the response
                        // data.
                        String couponCode = IJsonUtil.getString("couponcode", IJsonUtil.newJSONObject(value.getData()));
                        // After each new code is shown, the status poll is restarted for the same
                        // coupon, so polling always follows the latest code.
                        mView.showValifyQRCode(couponCode);

                        //核销码更换了，开始检测订单使用状态
                        startCheckingCouponUsageStatus(couponId, userCouponId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        //出错，就停止检测
                        stopCheckingCouponUsageStatusInternal();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 开始查询核销状态
     * @param couponId 商圈 优惠券ID 非用户优惠券ID
     * @param userCouponId 用户优惠券ID
     */
    private void startCheckingCouponUsageStatus(String couponId, String userCouponId) {
        // Disposes a poll that is still running, so restarting it on each new code never leaves
        // two polls behind this field.
        if (checkingCouponUsageStatusDisposable != null
                && !checkingCouponUsageStatusDisposable.isDisposed()) {
            checkingCouponUsageStatusDisposable.dispose();
        }
        //每五秒检测一次
        Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {
                        return userTTWZApiManager.getCouponUsedStatus(couponId, userCouponId);
                    }
                })
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that stopCheckingCouponUsageStatusInternal and the success
                        // branch below can end this poll.
                        checkingCouponUsageStatusDisposable = d;
                    }

                    @Override
                    public void onNext(TTWZResponse value) {
                        // The data is parsed with Gson into UseCouponInfoEntity on each tick. Only
                        // status 1 acts; any other value keeps polling every five seconds.
                        UseCouponInfoEntity couponInfoEntity = new Gson()
                                .fromJson(value.getData(), UseCouponInfoEntity.class);
                        if (couponInfoEntity.getStatus() == 1) {
                            //status == 1，表示已核销成功，停止所有查询刷新
                            stopIntervalUpdateVerifyCodeInternal();
                            // Both loops are ended before the view is notified, so no further code
                            // refresh or poll follows a success report.
                            checkingCouponUsageStatusDisposable.dispose();

                            //显示信息在界面上
                            mView.valifyCouponCodeSuccess(couponInfoEntity);
                        }
                    }

                    // The error is ignored here, but under RxJava it still ends this poll; the
                    // next code received in requestVerifyCode starts a new one.
                    @Override
                    public void onError(Throwable e) {
                        // 网络出错，不处理
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //状态检测停止查询
    @Override
    public void stopCheckingCouponUsageStatus() {
        // Stops only the status poll; the five-minute code refresh loop keeps running.
        stopCheckingCouponUsageStatusInternal();
    }

    //停止查询核验数据
    private void stopCheckingCouponUsageStatusInternal() {
        // Does nothing when no poll has started yet or it has already been disposed.
        if (checkingCouponUsageStatusDisposable != null
                && !checkingCouponUsageStatusDisposable.isDisposed()) {
            checkingCouponUsageStatusDisposable.dispose();
        }
    }

    //停止刷新QRCode
    private void stopIntervalUpdateVerifyCodeInternal() {
        if (internalUpdateVerifyCodeCisposable != null
                && !internalUpdateVerifyCodeCisposable.isDisposed()) {
            internalUpdateVerifyCodeCisposable.dispose();
        }
    }

    @Override
    public void intentToShowVerifyQRCode() {
    }



    ////////////////////////////////////////////////////////////////////////////
    /// 处理账户互踢问题
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public void onLoginStateChangeToLogined() {
        //重新加载数据
        refreshData();
    }

    /**
     * Logout and invalid access info both report -3 with an empty message, the same code an
     * access-denied fetch reports.
     */
    @Override
    public void onLoginStateChangeToLogout() {
        mView.initDataError(-3, "");
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {
        mView.initDataError(-3, "");
    }

}
