/*
 * Drives the regimental-commander application screen. It loads the user's merchant applications,
 * keeps the first one of type 3 as the current application, and lets the user submit, cancel or
 * resubmit it. Each request passes through the shared scheduler transformer and is bound to the
 * view's lifecycle, so results stop arriving once the view goes away. currentApplyEntity is the
 * only state: a successful list load writes it, and cancel and resubmit read it to find the apply
 * id. A completed submit reloads the list, so the view and that field follow the server after each
 * change.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RegimentalCommanderApplyContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RegimentalCommanderApplyPresenter extends RxPresenter<RegimentalCommanderApplyContract.View> implements RegimentalCommanderApplyContract.Presenter {

    /**
     * Set by field injection after the constructor returns, so it cannot be used inside the
     * constructor.
     */
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * Holds the result of the last successful list load, or null when no type-3 entry was found.
     * Null makes intentToCancel do nothing and makes intentToResubmit submit without cancelling
     * first.
     */
    private MchApplyEntity currentApplyEntity;

    @Inject
    public RegimentalCommanderApplyPresenter(RegimentalCommanderApplyContract.View view) {
        super(view);
    }

    /**
     * Submits the name and phone currently shown in the view as a new application.
     */
    @Override
    public void confirm() {
        boolean isReSubmit = false;
        submitApplyRequest(isReSubmit);
    }

    /**
     * Reads name and phone from the view at call time. When it runs after a cancel, it uses
     * whatever the inputs hold when that cancel finishes. The loading dialog opens on subscribe
     * and is closed on both error and completion. Success is handled in onComplete; onNext only
     * logs the response.
     */
    private void submitApplyRequest(final boolean isReSubmit) {
        String name = mView.getRegimentalCommanderNameInputText();
        String telPhone = mView.getRegimentalCommanderPhoneInputText();
        userTTWZApiManager.applyDistribution(name, telPhone).compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindToLifecycle()).subscribe(new Observer<TTWZResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.loadingDialog("加载中", true);
            }

            @Override
            public void onNext(TTWZResponse ttwzResponse) {
                Log.d("RegimentalCommander", ttwzResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                mView.loadingDialog("加载中", false);
                mView.showToast(e.getMessage());
                Log.d("RegimentalCommander", e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.loadingDialog("加载中", false);
                mView.showToast("提交成功");
                // Reloading after success refreshes currentApplyEntity, so a later cancel or
                // resubmit targets the application just created.
                requestMchApplyInfoInternal();
            }
        });
    }

    /**
     * Checks run in order: name not empty, phone not empty, phone exactly 11 characters, then
     * StringUtil.isSimpleMobileNo. The first failing check shows its own toast and returns false.
     * Example: a 10-character phone stops at the length check and never reaches the pattern check.
     */
    private boolean validateInput() {
        String name = mView.getRegimentalCommanderNameInputText();
        if (TextUtils.isEmpty(name)) {
            mView.showToast("请输入团长姓名");
            return false;
        }
        String telPhone = mView.getRegimentalCommanderPhoneInputText();
        if (TextUtils.isEmpty(telPhone)) {
            mView.showToast("联系电话不能为空");
            return false;
        }
        if (telPhone.length() != 11) {
            mView.showToast("联系电话长度不正确");
            return false;
        }
        if (!StringUtil.isSimpleMobileNo(telPhone)) {
            mView.showToast("联系电话输入有误");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        requestMchApplyInfoInternal();
    }

    /**
     * Fetches the application list and hands the first type-3 entry, or null, to
     * onRequestMchApplyInfoSucceeded. The subscription is bound until the view's DESTROY event.
     */
    private void requestMchApplyInfoInternal() {
        userTTWZApiManager.getMchApplyList()
                .compose(RxSchedulerUtils.<List<MchApplyEntity>>normalSchedulersTransformer())
                .compose(mView.<List<MchApplyEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<MchApplyEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MchApplyEntity> mchApplyEntities) {
                        // Stays null for a null or empty list, or when no entry has type 3. The
                        // break keeps the first match when several entries qualify.
                        MchApplyEntity entity = null;
                        if (mchApplyEntities != null && !mchApplyEntities.isEmpty()) {
                            // type 3 is the regimental commander application
                            for (MchApplyEntity mchApplyEntity : mchApplyEntities) {
                                if (mchApplyEntity.getType() == 3) {
                                    entity = mchApplyEntity;
                                    break;
                                }
                            }
                        }
                        onRequestMchApplyInfoSucceeded(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure currentApplyEntity keeps its previous value, so cancel and
                        // resubmit still act on the earlier application.
                        mView.initDataError();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called with null when no matching application exists, and the view is given that null as
     * well.
     */
    private void onRequestMchApplyInfoSucceeded(MchApplyEntity mchApplyEntity) {
        currentApplyEntity = mchApplyEntity;
        mView.loadMchApplyEntityToView(mchApplyEntity);
    }

    @Override
    public void intentToCancel() {
        // Without a current application carrying a non-empty id there is nothing to cancel, so no
        // dialog is shown.
        if (currentApplyEntity == null || TextUtils.isEmpty(currentApplyEntity.getApplyId())) {
            return;
        }
        // The id is captured before the dialog opens, so a list reload while it is showing does
        // not change which application gets cancelled.
        final String applyId = currentApplyEntity.getApplyId();
        mView.showWarningDialog("", "是否取消提交？", "确认取消", "返回", true, new WarningConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                userTTWZApiManager.cancelMchApply(applyId)
                        .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                        .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<TTWZResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(TTWZResponse ttwzResponse) {
                                // Success is reported from onNext. currentApplyEntity is not
                                // cleared here; only a later list load replaces it.
                                mView.showToast("已取消");
                                mView.onCancelSucceeded();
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

            // Backing out of or dismissing the dialog sends no request.
            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void intentToResubmit() {
        // Validation runs before any network call, so invalid input neither cancels nor submits
        // anything.
        if (!validateInput()) {
            return;
        }
        // With no existing application id there is nothing to cancel, so it goes straight to a
        // submit.
        if (currentApplyEntity == null || TextUtils.isEmpty(currentApplyEntity.getApplyId())) {
            submitApplyRequest(true);
            return;
        }
        String applyId = currentApplyEntity.getApplyId();
        // Cancels the current application first and submits afterwards. The cancel response body
        // is ignored; only the stream's termination matters.
        userTTWZApiManager.cancelMchApply(applyId)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The submit runs whether the cancel fails or completes, so a cancel error
                        // never blocks the resubmission and is not shown to the user.
                        submitApplyRequest(true);
                    }

                    @Override
                    public void onComplete() {
                        submitApplyRequest(true);
                    }
                });
    }
}
