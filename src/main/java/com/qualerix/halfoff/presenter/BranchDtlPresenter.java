/*
 * Drives a shop-branch detail screen. It loads the branch, its coupons, half-price place rules and
 * district statistics, and it handles drawing coupons, favoriting, notifications and sharing a
 * help request to a WeChat mini program. Loading is a chain: the branch request stores shopDtl,
 * and its completion callback starts the rule, district-statistics and template requests. The rule
 * request's completion then loads the coupon lists, so the later steps read shopDtl after it is
 * set. Drawing a coupon returns an order id that is polled on a timer until the server reports a
 * final status, and the wait dialog can cancel that poll. Login-state and share-result callbacks
 * registered with TtwzReceiver feed back in, and any login change reloads the whole chain.
 */
package com.qualerix.halfoff.presenter;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.qualerix.android.libcommon.open.utils.OpenUtils;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.BranchWZCouponRule;
import com.qualerix.businessmodel.http.ttwz.entity.CancelDrawCouponResult;
import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.DrawCouponResult;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShareContent;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.BranchDtlContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.receiver.notify.ShareCallback;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.homepage.entity.DistrictWZObtainInfo;
import com.qualerix.halfoff.utils.GenarateView.Template;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements ShareCallback and LoginStatusChangedCallback so TtwzReceiver can call back into the
 * presenter. Every request goes through RxSchedulerUtils' transformer and is bound to the view's
 * lifecycle, so RxLifecycle disposes it when the activity reaches the bound event and no callback
 * reaches a destroyed view.
 */
public class BranchDtlPresenter extends RxPresenter<BranchDtlContract.View> implements BranchDtlContract.Presenter, ShareCallback, LoginStatusChangedCallback {

    private ShopDtl shopDtl;
    private List<ShopSimpleCoupon> shopSimpleCouponList;
    private List<WZCoupon> wzCouponList;
    private List<String> ruleItemList;
    /**
     * Coordinates sent with the branch request, chosen in requestMerchantAndCouponInfo and passed
     * on to the view and the analytics event. They are held as strings, the form that both the
     * preference getters return and the API call takes.
     */
    private String clientLng;
    private String clientLat;
    private LocationInfo clientLocationInfo = null;
    /**
     * Set to 1 in onInitSubscribe when stored login info is valid at that moment; otherwise it
     * stays 0.
     */
    private int currentLoginStatus = 0;
    /**
     * Subscription of whichever draw-result poll started last. Both polling methods overwrite it
     * in onSubscribe, and they dispose it on a final status or when the user cancels the wait
     * dialog, so at most one poll is reachable through it at a time.
     */
    private Disposable inervalCheckDrawResultDisposale;
    /**
     * Uptime in milliseconds at which a request that includes the half-price list last completed.
     * The value 0 means none has, which makes intentToShowWZCouponDialog fetch again.
     */
    private long wzCouponRequestTime = 0;
    /**
     * Reuse window of 5000 ms: inside it, reopening the half-price dialog shows the list already
     * loaded instead of requesting it again.
     */
    private static final long wzCouponValidTime = 5 * 1000;

    /**
     * These fields are filled by javax.inject field injection after the constructor returns, so
     * the constructor must not touch them; they are first read from onInitSubscribe and initData
     * onward.
     */
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    DrawCouponApiManager drawCouponApiManager;
    @Inject
    TmplApiManager tmplApiManager;
    @Inject
    TtwzLocationPreference ttwzLocationPreference;
    @Inject
    TtwzUserPreference ttwzUserPreference;
    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    /**
     * The view is handed to RxPresenter, which keeps it as mView; every request below reads the
     * branch id and lifecycle binding from it.
     */
    @Inject
    public BranchDtlPresenter(BranchDtlContract.View mView) {
        super(mView);
    }

    /**
     * Registers this presenter for login-state changes so the screen reloads when the account
     * changes; onUnSubscribe removes the same registration.
     */
    @Override
    public void onInitSubscribe(BranchDtlContract.View mView) {
        super.onInitSubscribe(mView);
        //监听登录状态
        TtwzReceiver.getInstance().ttwzNotify.addLoginStatusChangeCallback(this);
        //更新登录初始状态
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            currentLoginStatus = 1;
        }
    }

    @Override
    public void onUnSubscribe() {
        super.onUnSubscribe();

        TtwzReceiver.getInstance().ttwzNotify.removeLoginStatusChangeCallback(this);
    }

    /**
     * The only load entry point: every other load request follows from the branch request started
     * here, either directly or through completion callbacks.
     */
    @Override
    public void initData() {
        requestMerchantAndCouponInfo();
    }

    /**
     * Loads the branch detail, then fans out to the follow-up requests. It is also rerun on every
     * login change, which refreshes coordinates, shopDtl and all dependent lists.
     */
    private void requestMerchantAndCouponInfo() {
        String branchId = mView.getExtraBranchId();
        // Without a branch id nothing can be requested, so the view gets a toast and error code
        // -4, and the chain stops here.
        if (TextUtils.isEmpty(branchId)) {
            mView.showToast("店铺不存在");
            mView.initDataError(-4, "店铺不存在");
            return;
        }
        // The device's own position is used only when its located city is non-empty and equals the
        // city saved in ttwzLocationPreference. Example: a device located in city A, with city B
        // saved, sends the saved longitude and latitude; an empty located city also falls back to
        // the saved pair.
        boolean isLocatedInSameCity = false;
        LocationInfo mLocationInfo = LocationManager.getInstance().getLocationInfo();
        if (!TextUtils.isEmpty(mLocationInfo.getCity()) && mLocationInfo.getCity().equals(ttwzLocationPreference.getCity())) {
            isLocatedInSameCity = true;
        }
        if (isLocatedInSameCity) {
            clientLat = String.valueOf(mLocationInfo.getLatitude());
            clientLng = String.valueOf(mLocationInfo.getLongitude());
        } else {
            clientLng = ttwzLocationPreference.getLongitude();
            clientLat = ttwzLocationPreference.getLatitude();
        }

        // Copied into a final local so the anonymous observer can pass it to the view as the
        // "located in the same city" flag.
        final boolean finalLocatedSameAsAppliedCity = isLocatedInSameCity;

        shopApiManager.getShopInfo(branchId, clientLat, clientLng)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<ShopDtl>() {
                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onSucceeded(ShopDtl baseEntity) {

                        // Stored before anything else because requestMchtmpl,
                        // requestObtainWZCouponUserInfo and the coupon-list requests started from
                        // onCompleted all read shopDtl.
                        shopDtl = baseEntity;

                        mView.loadShopDtlToView(baseEntity, clientLng, clientLat,finalLocatedSameAsAppliedCity);

                        // Analytics event with the coordinates actually sent (joined as
                        // "lat-lng"), the branch tag and the per-person price converted to text.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("lat-lng", clientLat + "-" + clientLng);
                        map.put("tag", baseEntity.getTag());
                        map.put("perPrice", baseEntity.getPerPrice() + "");
                        MobclickAgent.onEvent(mView.getContext(), "shop_info", map);
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.initDataError(-2, responeThrowable.getMessage());
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.initDataError(-2, responeThrowable.getMessage());
                    }

                    @Override
                    public void onNetworkError() {
                        mView.initDataError(-1, "网络连接异常");
                    }

                    @Override
                    public void onCompleted() {
                        // Runs three independent follow-ups. Only the rule request goes on to load
                        // the coupon lists, in its own completion step, so coupon lists are not
                        // fetched in parallel with the rules.
                        requestBranchWZCouponRuleInternal();
                        requestObtainWZCouponUserInfo();
                        requestMchtmpl();
                    }
                });
    }

    /**
     * Fetches the merchant's page template by mchID. The response's data string is parsed with
     * Gson into a Template and passed to the view. Errors are dropped silently, and nothing
     * happens while shopDtl is null.
     */
    private void requestMchtmpl() {
        if (shopDtl != null) {
            tmplApiManager.getMchtmpl(shopDtl.getMchID()).flatMap(new Function<TTWZResponse, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(@NonNull TTWZResponse ttwzResponse) throws Exception {
                    return Observable.just(ttwzResponse.getData());
                }
            }).flatMap(new Function<String, ObservableSource<Template>>() {
                @Override
                public ObservableSource<Template> apply(@NonNull String s) throws Exception {
                    Gson gson = new Gson();
                    Template template = gson.fromJson(s, Template.class);
                    return Observable.just(template);
                }
            }).compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Template>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Template template) {
                            mView.loadMchTmlpToView(template);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Refreshes coupon lists for the branch. An empty type fetches both kinds, "simple" only the
     * ordinary coupons and "wz" only the half-price places. Any other value still requests but
     * updates nothing. Nothing is sent while shopDtl is null.
     */
    private void requestBranchCouponList(final String type) {
        if (shopDtl != null) {

            String branchId = mView.getExtraBranchId();
            shopApiManager.getShopCoupon(shopDtl.getMchID(), branchId, type)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new TTWZHttpObserver<ShopCoupon>() {
                        @Override
                        public void onSubscribed(Disposable d) {

                        }

                        @Override
                        public void onSucceeded(ShopCoupon baseEntity) {
                            // Only the parts of the response that were asked for reach the view,
                            // so a "simple" refresh never replaces the half-price list being shown
                            // and vice versa.
                            if (TextUtils.isEmpty(type)) {
                                List<ShopSimpleCoupon> shopSimpleCoupons = baseEntity.getSimple();
                                List<WZCoupon> wzCoupons = baseEntity.getWz();
                                mView.loadShopSimpleCouponList(shopSimpleCoupons);
                                mView.loadShopWZCouponListToView(wzCoupons);
                            } else if ("simple".equals(type)) {
                                List<ShopSimpleCoupon> shopSimpleCoupons = baseEntity.getSimple();
                                mView.loadShopSimpleCouponList(shopSimpleCoupons);
                            } else if ("wz".equals(type)) {
                                List<WZCoupon> wzCoupons = baseEntity.getWz();
                                mView.loadShopWZCouponListToView(wzCoupons);
                            }

                        }

                        @Override
                        public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Failures are reported only when the half-price list was part of the
                            // request, using -4 for server-side or access failures and -1 for
                            // network failures; a failed "simple" refresh leaves the view
                            // unchanged.
                            if (TextUtils.isEmpty(type) || "wz".equals(type)) {
                                mView.loadShopWZCouponListFailed(-4);
                            }
                        }

                        @Override
                        public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {
                            if (TextUtils.isEmpty(type) || "wz".equals(type)) {
                                mView.loadShopWZCouponListFailed(-4);
                            }
                        }

                        @Override
                        public void onNetworkError() {
                            if (TextUtils.isEmpty(type) || "wz".equals(type)) {
                                mView.loadShopWZCouponListFailed(-1);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // Stamps the half-price list's freshness, in uptime so clock changes
                            // cannot affect it, only when that list was requested;
                            // intentToShowWZCouponDialog compares against it.
                            if (TextUtils.isEmpty(type) || "wz".equals(type)) {
                                wzCouponRequestTime = SystemClock.uptimeMillis();
                            }
                        }
                    });
        }
    }

    /**
     * First coupon load after the rules arrive: it requests both kinds with an empty type and
     * hands the half-price list to the view together with the login flag and whether the user's
     * distribution value is 1. It does not set wzCouponRequestTime, so the first open of the
     * half-price dialog always refetches.
     */
    private void initRequestBranchCouponList() {
        if (shopDtl != null) {

            String branchId = mView.getExtraBranchId();
            shopApiManager.getShopCoupon(shopDtl.getMchID(), branchId, "")
                    .compose(RxSchedulerUtils.<ShopCoupon>normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new TTWZHttpObserver<ShopCoupon>() {
                        @Override
                        public void onSubscribed(Disposable d) {

                        }

                        @Override
                        public void onSucceeded(ShopCoupon baseEntity) {
                            List<ShopSimpleCoupon> shopSimpleCoupons = baseEntity.getSimple();
                            List<WZCoupon> wzCoupons = baseEntity.getWz();
                            mView.loadShopSimpleCouponList(shopSimpleCoupons);
                            mView.loadWZCouponObtainToView(wzCoupons,
                                    ttwzAccountPreference.checkLonInfoValidate(),
                                    ttwzUserPreference.getDistribution() == 1);
                        }

                        // All failures here are silent; the screen simply keeps no coupon lists.
                        @Override
                        public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }

                        @Override
                        public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }

                        @Override
                        public void onNetworkError() {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }

    /**
     * Starts drawing an ordinary coupon. The server answers with an order id inside the data JSON,
     * and the real outcome is learned by polling that order in checkDrawCouponResultInternal.
     */
    @Override
    public void drawSimpleCoupon(final ShopSimpleCoupon couponInfo) {

        drawCouponApiManager.drawCoupon(couponInfo.getId(), 1, mView.getExtraBranchId())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                    }

                    @Override
                    public void onSucceeded(TTWZResponse baseEntity) {

                        String data = baseEntity.getData();
                        JSONObject jsonObject = IJsonUtil.newJSONObject(data);

                        String orderid = IJsonUtil.getString("orderid", jsonObject);
                        // An empty or missing order id means the draw was not queued, so a failure
                        // toast is shown and no polling starts.
                        if (!TextUtils.isEmpty(orderid)) {
                            checkDrawCouponResultInternal(couponInfo, orderid);
                        } else {
                            mView.showToast("领取失败");
                        }
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.showToast(responeThrowable.getMessage());
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // Access-denied errors go to the view's general error handler, whereas
                        // other server errors only show their message as a toast.
                        mView.handleError(responeThrowable);
                    }

                    @Override
                    public void onNetworkError() {
                        mView.showToast("网络异常");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Entry for grabbing a half-price place. It first loads the user's half-price coupons. If any
     * exist, the user must confirm in a warning dialog before the draw is sent; if the list is
     * empty, the no-qualification dialog is shown instead of drawing.
     */
    @Override
    public void drawWZCoupon(final WZCoupon wzCoupon) {
        final String branchId = mView.getExtraBranchId();
        userTTWZApiManager.getHalfCouponList()
                .compose(RxSchedulerUtils.<List<HalfCoupon>>normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<HalfCoupon>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<HalfCoupon> halfCoupons) {
                        // Example: one existing half-price coupon leads to the confirm dialog, and
                        // only onConfirm calls drawWZCouponInternal; cancelling or dismissing
                        // sends nothing.
                        if (halfCoupons.size() > 0) {
                            //弹出抢5折名额提示
                            mView.showWarningRobWZCouponPlaceDialog(wzCoupon, new WarningConfirmDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    drawWZCouponInternal(wzCoupon, branchId);
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                        } else {
                            //没有半价券，提示名额数和能否分享求助
                            showNoCouponDlg(wzCoupon, branchId);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors loading the user's coupons go to the view's general handler; no
                        // draw is attempted.
                        mView.handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Variant of drawWZCoupon used from an action whose coupon status picks the warning text.
     * Unlike drawWZCoupon, it shows nothing when the user holds no half-price coupons.
     */
    @Override
    public void drawWZCouponOnAction(final WZCoupon wzCoupon, int couponStatus) {

        final String branchId = mView.getExtraBranchId();

        String warnningContent = "";
        // Status 1 and 2 pick one of two confirm messages; any other status leaves the text empty,
        // and the dialog is still shown with that empty text.
        switch (couponStatus) {
            case 1:
                warnningContent = "已买到券，要抢这个名额吗？";
                break;
            case 2:
                warnningContent = "已获得券，要抢这个名额吗？";
                break;
            default:
                break;
        }
        final String finalWarnningContent = warnningContent;
        userTTWZApiManager.getHalfCouponList()
                .compose(RxSchedulerUtils.<List<HalfCoupon>>normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<HalfCoupon>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<HalfCoupon> halfCoupons) {
                        if (halfCoupons.size() > 0) {
                            //弹出抢5折名额提示
                            mView.showWarningRobWZCouponPlaceDialog(wzCoupon, new WarningConfirmDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    drawWZCouponInternal(wzCoupon, branchId);
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onDismiss() {
                                }
                            }, finalWarnningContent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the half-price draw with the coupon's id and valid date, then hands the returned order
     * id to the polling method. This request is bound with bindToLifecycle, unlike the others,
     * which bind until DESTROY.
     */
    private void drawWZCouponInternal(final WZCoupon wzCoupon, final String branchId) {
        drawCouponApiManager.drawWZCoupon(wzCoupon.getId(), 1, branchId, wzCoupon.getValidDate())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull TTWZResponse ttwzResponse) {

                        String data = ttwzResponse.getData();
                        JSONObject jsonObject = IJsonUtil.newJSONObject(data);
                        String orderid = IJsonUtil.getString("orderid", jsonObject);
                        // The order id is passed on even when empty; polling then queries with
                        // that value.
                        checkDrawWZCouponResultInternal(wzCoupon, orderid);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error whose message starts with "-1" is treated as "not qualified"
                        // and opens the same dialog as having no half-price coupons; any other
                        // error is shown as a toast.
                        if (e.getMessage().startsWith("-1")) {
                            showNoCouponDlg(wzCoupon, branchId);
                        } else {
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Gathers two values before showing the no-qualification dialog: the "wzAmount" system
     * parameter for the current uid and whether the user may share to ask for help. Errors from
     * either request are swallowed, so the dialog simply does not appear.
     */
    private void showNoCouponDlg(final WZCoupon wzCoupon, final String branchId) {
        //查询5折名额数和能否分享求助，再弹出无资格提示
        Observable<String> getWzAmountObservable = commonTTWZApiManager.getSysParam(ttwzAccountPreference.getuId(),
                "wzAmount").flatMap(new Function<TTWZResponse, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull TTWZResponse ttwzResponse) throws Exception {
                String data = ttwzResponse.getData();
                Gson gson = new Gson();
                List<SystemParam> systemParams = gson.fromJson(data, new TypeToken<List<SystemParam>>() {
                }.getType());
                Map<String, String> paramsMap = new HashMap<>();
                // The response is a list of name/value pairs folded into a map. If a name repeats,
                // the later entry wins; an empty or null list gives an empty map.
                if (systemParams != null && systemParams.size() > 0) {
                    for (SystemParam param : systemParams) {
                        paramsMap.put(param.getFieldName(), param.getFieldValue());
                    }
                }
                String wzAmount = paramsMap.get("wzAmount");
                // A missing or empty value becomes "", which later suppresses the dialog.
                return Observable.just(TextUtils.isEmpty(wzAmount) ? "" : wzAmount);
            }
        });

        Observable<Boolean> canShareObservable = userTTWZApiManager.canShareForWZ()
                .flatMap(new Function<TTWZResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull TTWZResponse ttwzResponse) throws Exception {

                        String data = ttwzResponse.getData();
                        JSONObject jsonObject = IJsonUtil.newJSONObject(data);

                        String status = IJsonUtil.getString("status", jsonObject);
                        // Sharing is allowed only when the response's status field is exactly the
                        // string "1"; any other value or a missing field means false.
                        return Observable.just("1".equals(status));
                    }
                });

        // combineLatest emits only after both sources have emitted at least once; each request
        // yields one response, so exactly one combined map is produced when both succeed.
        Observable.combineLatest(getWzAmountObservable, canShareObservable, new BiFunction<String, Boolean, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(@NonNull String wzAmount, @NonNull Boolean canShare) throws Exception {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("wzAmount", wzAmount);
                map.put("canShare", canShare);
                return map;
            }
        }).compose(RxSchedulerUtils.<Map<String, Object>>normalSchedulersTransformer())
                .compose(mView.<Map<String, Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Map<String, Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Map<String, Object> stringObjectMap) {
                        // The map is untyped, so the values are cast back to what the combiner
                        // stored: a String and a Boolean.
                        String wzAmount = (String) stringObjectMap.get("wzAmount");
                        boolean canShare = (boolean) stringObjectMap.get("canShare");
                        // The dialog needs a place count to show; with an empty amount the whole
                        // lookup ends with no feedback.
                        if (!TextUtils.isEmpty(wzAmount)) {
                            mView.showNoWZCouponQualificationTipDlg(wzAmount, canShare);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Polls the result of a half-price draw until it is final. Status 1 refreshes the half-price
     * list and reports success, 0 keeps polling, and -1 stops with a failure message. Any other
     * status also keeps polling.
     */
    private void checkDrawWZCouponResultInternal(final WZCoupon wzCoupon, final String orderid) {
        // First poll after 1 s, then every 3 s: polls go out at 1 s, 4 s, 7 s and so on until
        // disposed. Each tick starts a new request through flatMap.
        Observable.interval(1, 3, TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<DrawCouponResult>>() {
            @Override
            public ObservableSource<DrawCouponResult> apply(@NonNull Long aLong) throws Exception {
                return drawCouponApiManager.getDrawCouponResult(wzCoupon.getId(), orderid);
            }
        }).compose(RxSchedulerUtils.<DrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<DrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<DrawCouponResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is saved before the dialog is shown because the dialog's
                        // cancel callback and onNext both dispose through this field.
                        inervalCheckDrawResultDisposale = d;
                        mView.showWaitDrawCouponResultDialog("正在努力抢名额……", new BranchDtlContract.OnWaitLoadingResultCallback() {
                            @Override
                            public void onCanceled() {
                                // Stops polling first, then asks the server to cancel the order;
                                // the cancel answer may still report the place as won (see
                                // cancelDrawWZCouponInternal).
                                inervalCheckDrawResultDisposale.dispose();
                                cancelDrawWZCouponInternal(wzCoupon, orderid);
                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull DrawCouponResult drawCouponResult) {
                        int status = drawCouponResult.getStatus();
                        if (status == 1) {
                            //抢到名额
                            requestBranchCouponList("wz");
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            mView.drawWZCouponSuc(wzCoupon);
                        } else if (status == 0) {
                            //处理中，不用处理，继续订阅
                        } else if (status == -1) {
                            //失败
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            String failedContent = drawCouponResult.getFailedContent();
                            // Shows the server's failure text, or a default message when it is
                            // empty.
                            mView.showToast(TextUtils.isEmpty(failedContent) ? "已被抢光" : failedContent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Any error, from a poll request or the timer, ends the subscription, so
                        // the wait dialog is dismissed and the message is shown; no further polls
                        // follow.
                        mView.dismissWaitDrawCouponResultDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same polling scheme as the half-price version, for an ordinary coupon: the first poll is
     * after 1 s and then every 3 s. Status 1 refreshes only the "simple" list and reports
     * drawCouponSuc.
     */
    private void checkDrawCouponResultInternal(final ShopSimpleCoupon couponInfo, final String orderid) {

        Observable.interval(1, 3, TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<DrawCouponResult>>() {
            @Override
            public ObservableSource<DrawCouponResult> apply(@NonNull Long aLong) throws Exception {
                return drawCouponApiManager.getDrawCouponResult(couponInfo.getId(), orderid);
            }
        }).compose(RxSchedulerUtils.<DrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<DrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<DrawCouponResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Overwrites the shared disposable, so starting this poll while a
                        // half-price poll is running leaves only this one cancellable through the
                        // field.
                        inervalCheckDrawResultDisposale = d;

                        mView.showWaitDrawCouponResultDialog("正在努力抢券……", new BranchDtlContract.OnWaitLoadingResultCallback() {
                            @Override
                            public void onCanceled() {
                                inervalCheckDrawResultDisposale.dispose();
                                cancelSimpleDrawCouponInternal(couponInfo, orderid);
                            }
                        });

                    }

                    @Override
                    public void onNext(@NonNull DrawCouponResult drawCouponResult) {
                        int status = drawCouponResult.getStatus();
                        if (status == 1) {
                            //抢到券
                            requestBranchCouponList("simple");
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            mView.drawCouponSuc(couponInfo);
                        } else if (status == 0) {
                            //处理中，不用处理，继续订阅
                        } else if (status == -1) {
                            //失败
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            String failedContent = drawCouponResult.getFailedContent();
                            mView.showToast(TextUtils.isEmpty(failedContent) ? "已被抢光" : failedContent);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissWaitDrawCouponResultDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sends the cancel request for an ordinary coupon order. A returned status of 1 is treated as
     * a successful draw, so the coupon list is refreshed and success is reported; any other status
     * produces no feedback.
     */
    private void cancelSimpleDrawCouponInternal(final ShopSimpleCoupon simpleCoupon, String orderid) {
        drawCouponApiManager.cancelDrawCoupon(simpleCoupon.getId(), orderid)
                .compose(RxSchedulerUtils.<CancelDrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<CancelDrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<CancelDrawCouponResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CancelDrawCouponResult cancelDrawCouponResult) {
                        if (cancelDrawCouponResult.getStatus() == 1) {
                            //抢到券
                            requestBranchCouponList("simple");
                            mView.drawCouponSuc(simpleCoupon);
                        } else {
                            int status = cancelDrawCouponResult.getStatus();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors from the cancel request appear only as a toast; polling has
                        // already stopped by this point.
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Half-price counterpart of the cancel path. A status of 1 means the place was obtained
     * despite the cancel, so the half-price list is refreshed and drawWZCouponSuc is reported.
     */
    private void cancelDrawWZCouponInternal(final WZCoupon wzCoupon, String orderid) {
        drawCouponApiManager.cancelDrawCoupon(wzCoupon.getId(), orderid)
                .compose(RxSchedulerUtils.<CancelDrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<CancelDrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<CancelDrawCouponResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CancelDrawCouponResult cancelDrawCouponResult) {
                        if (cancelDrawCouponResult.getStatus() == 1) {
                            //抢到名额
                            requestBranchCouponList("wz");
                            mView.drawWZCouponSuc(wzCoupon);
                        } else {
                            int status = cancelDrawCouponResult.getStatus();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Favorites (subStatus 1) or unfavorites (any other value) the branch. The view toggles
     * optimistically before this call, so every failure path flips the toggle back, and only
     * completion updates shopDtl.
     */
    @Override
    public void updateFavoriteBranch(final int subStatus) {
        // The branch id from the view is what is sent as the merchant id here.
        String mchId = mView.getExtraBranchId();
        userTTWZApiManager.suscribemch(mchId, subStatus)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onSucceeded(TTWZResponse baseEntity) {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.showToast(responeThrowable.getMessage());
                        // Reverts the toggle: a failed favorite (subStatus 1) sets it back to
                        // false, and a failed unfavorite (for example 0) sets it back to true.
                        mView.setBranchFavorite(subStatus != 1);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.setBranchFavorite(subStatus != 1);
                        mView.handleError(responeThrowable);
                    }

                    @Override
                    public void onNetworkError() {
                        mView.showToast("网络连接异常");
                        mView.setBranchFavorite(subStatus != 1);
                    }

                    @Override
                    public void onCompleted() {

                        // The success toast and the stored subscribe value both follow the
                        // requested status; shopDtl must already be loaded when this runs.
                        mView.showToast(subStatus == 1 ? "收藏成功" : "取消收藏成功");
                        shopDtl.setSubscribe(subStatus);
                    }
                });
    }

    /**
     * Loads the branch's half-price rule text. Its completion is what triggers the first
     * coupon-list load, so the rules are requested before any coupons.
     */
    private void requestBranchWZCouponRuleInternal() {
        String branchId = mView.getExtraBranchId();

        shopApiManager.getBranchWZCouponRule(branchId, "")
                .compose(RxSchedulerUtils.<BranchWZCouponRule>normalSchedulersTransformer())
                .compose(mView.<BranchWZCouponRule>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BranchWZCouponRule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BranchWZCouponRule branchWZCouponRule) {
                        updateBranchWZCouponRuleToView(branchWZCouponRule);
                    }

                    // Under the Rx contract a terminated stream never calls onComplete after
                    // onError, so a failed rule request also means initRequestBranchCouponList is
                    // not called.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        initRequestBranchCouponList();
                    }
                });
    }

    /**
     * Splits the rule text on "#" into trimmed, non-empty items. Example: "A# B ##C#" gives ["A",
     * "B", "C"], since trailing empty pieces are dropped by split and blank ones are skipped. The
     * view is updated only when at least one item remains.
     */
    private void updateBranchWZCouponRuleToView(BranchWZCouponRule branchWZCouponRule) {
        List<String> ruleItemList = new ArrayList<>();
        String ruleStr = branchWZCouponRule.getShowRule();
        if (!TextUtils.isEmpty(ruleStr)) {
            String[] ruleItems = ruleStr.split("#");
            for (String ruleItem : ruleItems) {
                ruleItem = ruleItem.trim();
                if (!TextUtils.isEmpty(ruleItem))
                    ruleItemList.add(ruleItem);
            }
        }
        if (!ruleItemList.isEmpty())
            mView.loadBranchWZRuleItemList(ruleItemList);
    }

    private void requestObtainWZCouponUserInfo() {
        // Pairs the public list of users who won places in the saved province, city and district
        // with the district statistics for this branch name. If shopDtl is still null, an empty
        // branch name is sent. Errors are silent.
        Observable.combineLatest(
                userTTWZApiManager.getPubUserList(ttwzLocationPreference.getProvince(), ttwzLocationPreference.getCity(), ttwzLocationPreference.getDistrict()),
                shopApiManager.getWZCouponStat(ttwzLocationPreference.getProvince(), ttwzLocationPreference.getCity(), ttwzLocationPreference.getDistrict(), "", shopDtl != null ? shopDtl.getBranchName() : ""),
                new BiFunction<List<ObtainWZCouponUserInfo>, DistrictWZAmountInfo, DistrictWZObtainInfo>() {
                    @Override
                    public DistrictWZObtainInfo apply(@NonNull List<ObtainWZCouponUserInfo> obtainWZCouponUserInfos,
                                                      @NonNull DistrictWZAmountInfo districtWZAmountInfo) throws Exception {
                        return new DistrictWZObtainInfo(obtainWZCouponUserInfos, districtWZAmountInfo);
                    }
                })
                .compose(RxSchedulerUtils.<DistrictWZObtainInfo>normalSchedulersTransformer())
                .compose(mView.<DistrictWZObtainInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<DistrictWZObtainInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DistrictWZObtainInfo districtWZObtainInfo) {
                        onRequestShopWZObtainInfoSucceeded(districtWZObtainInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the "N people got a half-price place" section. At most min(6, getAmount, list size)
     * users are shown, and null is passed when getAmount is 0 or less or the list is empty, while
     * the label always uses getAmount.
     */
    private void onRequestShopWZObtainInfoSucceeded(DistrictWZObtainInfo districtWZObtainInfo) {
        DistrictWZAmountInfo districtWZAmountInfo = districtWZObtainInfo.getDistrictWZAmountInfo();
        List<ObtainWZCouponUserInfo> list = districtWZObtainInfo.getObtainWZCouponUserInfoList();

        int getAmount = districtWZAmountInfo.getGetAmount();
        List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList = null;
        if (getAmount > 0 && list != null && !list.isEmpty()) {
            int itemCount = 6; //最多展示6条
            // Example: getAmount 4 with 10 users shows 4; getAmount 20 with 3 users shows 3;
            // getAmount 20 with 10 users shows 6.
            if (itemCount > getAmount) {
                itemCount = getAmount;
            }
            int size = list.size();
            if (size < itemCount)
                itemCount = size;

            // subList is a view backed by the response list rather than a copy, so the view
            // receives a window onto that list.
            obtainWZCouponUserInfoList = list.subList(0, itemCount);
        }
        mView.loadObtainWZCouponUserInfoToView(obtainWZCouponUserInfoList,
                String.format(Locale.getDefault(), "%d人抢到5折名额", districtWZAmountInfo.getGetAmount()));
    }

    /**
     * Same optimistic-toggle pattern as updateFavoriteBranch, for branch notifications: failures
     * flip the toggle back, and completion shows a toast and stores notifyStatus in shopDtl.
     */
    @Override
    public void updateNotifyBranch(final int notifyStatus) {
        String mchId = mView.getExtraBranchId();
        userTTWZApiManager.notifymch(mchId, notifyStatus)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onSucceeded(TTWZResponse baseEntity) {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.showToast(responeThrowable.getMessage());
                        mView.setBranchNotify(notifyStatus != 1);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mView.setBranchNotify(notifyStatus != 1);
                        mView.handleError(responeThrowable);
                    }

                    @Override
                    public void onNetworkError() {
                        mView.showToast("网络连接异常");
                        mView.setBranchNotify(notifyStatus != 1);
                    }

                    @Override
                    public void onCompleted() {
                        mView.showToast(notifyStatus == 1 ? "订阅成功" : "取消订阅成功");
                        shopDtl.setNotify(notifyStatus);
                    }
                });
    }


    /**
     * Opens the half-price dialog and decides whether it needs fresh data. The first argument
     * tells the view whether to wait for a new list; the login and distribution flags are always
     * current.
     */
    @Override
    public void intentToShowWZCouponDialog() {

        //当前时间距离上一次请求时间小于某一阈值，只需刷新登录状态即可
        long l = SystemClock.uptimeMillis();
        // Example: the last list completed at uptime 10 000 ms. Opening at 14 000 gives 4 000 ≤ 5
        // 000, so nothing is fetched; opening at 16 000 gives 6 000 > 5 000, so the dialog waits
        // and a "wz" refresh starts, which restamps the time when it completes.
        if (wzCouponRequestTime > 0 && (l - wzCouponRequestTime) <= wzCouponValidTime) {

            mView.showWZCouponObtainDialog(false,
                    ttwzAccountPreference.checkLonInfoValidate()
                    , ttwzUserPreference.getDistribution() == 1);
        } else {
            mView.showWZCouponObtainDialog(true,
                    ttwzAccountPreference.checkLonInfoValidate()
                    , ttwzUserPreference.getDistribution() == 1);
            requestBranchCouponList("wz");
        }
    }

    /**
     * Requests share content for the chosen half-price coupon, then builds a mini program share
     * from it using the loaded branch name; errors appear as a toast.
     */
    @Override
    public void intentToShareAskForHelp(WZCoupon wzCoupons) {

        userTTWZApiManager.getShareContent("4", "", "0", "0", wzCoupons.getId())
                .compose(RxSchedulerUtils.<ShareContent>normalSchedulersTransformer())
                .compose(mView.<ShareContent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<ShareContent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ShareContent shareContent) {
                        onRequestShareContentForWZCouponPlaceAskForHelp(shopDtl.getBranchName(), shareContent);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Transaction id of the last share request; the share callbacks compare against it so results
     * from other shares are ignored.
     */
    private String transactionId;

    /**
     * Fills in the share: the mini program page path carries the server-provided scene value as a
     * query parameter, the title embeds the branch name, and the thumbnail comes from a drawable
     * resource.
     */
    private void onRequestShareContentForWZCouponPlaceAskForHelp(String branchName, ShareContent shareContent) {

        String webpatUrl = "http://www.shop.example";
        String miniprogramId = "MINI_PROGRAM_ID_PLACEHOLDER";
        int miniprogramType = 0;
        String desc = "小程序分享Desc";
        String addressString = String.format("pages/share/helpFriend/helpFriend?scene=%s", shareContent.getScene());
        String caption = String.format("我在%s抢5折名额，还差点就抢到了，快帮帮我吧！", branchName);
        Bitmap bitmap = OpenUtils.getShareBitmap(mView.getContext(), R.drawable.bg_share_wz_place_ask_for_help);
        shareToMiniProgramToSession(webpatUrl, miniprogramType, miniprogramId, addressString, caption, desc, bitmap);
    }

    private void shareToMiniProgramToSession(String webpatUrl, int miniprogramType, String miniprogramId, String path,
                                             String ttile, String desc, Bitmap bitmapThumbnail) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpatUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = miniprogramId;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = ttile;                    // 小程序消息title
        msg.description = desc;               // 小程序消息desc
        msg.setThumbImage(bitmapThumbnail);                 // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The generated id is stored before sending so the share callbacks can recognise the
        // result of this request.
        transactionId = OpenUtils.buildTransaction("webpage");
        req.transaction = transactionId;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; //发送给好友
        IWXAPI api = WXAPIFactory.createWXAPI(mView.getContext(),
                "WX_APP_ID_PLACEHOLDER", false);
        // sendReq only reports whether the request was handed to the app; the share's outcome
        // arrives later through TtwzReceiver, so the callback is registered only when sending
        // succeeded and an id exists.
        boolean success = api.sendReq(req);
        if (success && !TextUtils.isEmpty(req.transaction)) {
            TtwzReceiver.getInstance().ttwzNotify.setShareCallback(this);
        }
    }

    @Override
    public void onShareCanceled(String transaction) {
        // Results for other transactions are ignored; cancel and success need no feedback.
        if (transaction.equals(transactionId)) {

        }
    }

    @Override
    public void onShareSucceeded(String transaction) {
        if (transaction.equals(transactionId)) {

        }
    }

    @Override
    public void onShareFailed(String transaction, String errMsg) {
        // Only a failure of this presenter's own share is shown to the user.
        if (transaction.equals(transactionId)) {
            mView.showToast("分享失败");
        }
    }

    @Override
    public void onLoginStateChangeToLogined() {
        // Every login-state change closes an open half-price dialog, since its flags may be stale,
        // and reruns the full load chain so coupon and user data match the new account.
        mView.dismissWZCouponObtainDialog();

        requestMerchantAndCouponInfo();
    }

    @Override
    public void onLoginStateChangeToLogout() {
        mView.dismissWZCouponObtainDialog();

        requestMerchantAndCouponInfo();
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {
        mView.dismissWZCouponObtainDialog();

        requestMerchantAndCouponInfo();
    }
}
