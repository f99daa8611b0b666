/*
 * Drives an agent application screen: it reads the region, contact name and phone from the view,
 * checks them, sends them to the API manager, and then reloads the user's application records so
 * the view can show the current one. The first record of type 2 is kept in currentApplyEntity.
 * Cancel and resubmit both read its apply id, so initData must have loaded a record before either
 * can act on an existing application. Each request goes through the shared scheduler transformer
 * and is tied to the view's lifecycle. Results reach the view as toasts, loading-dialog toggles
 * and view callbacks.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.AgentApplyContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class AgentApplyPresenter extends RxPresenter<AgentApplyContract.View> implements AgentApplyContract.Presenter {

    /**
     * Set by the members injector after the constructor returns, so it is null until injection has
     * run and any request method called before that would throw.
     */
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * Record from the last successful list request, or null when no type-2 entry came back; cancel
     * and resubmit use its apply id only when it is non-null and non-empty.
     */
    private MchApplyEntity currentApplyEntity;

    @Inject
    public AgentApplyPresenter(AgentApplyContract.View view) {
        super(view);
    }

    @Override
    public void applyRequest() {
        // validateInput already shows a toast for the first bad field, so nothing else is needed
        // when it returns false.
        if (validateInput()) {
            submitApplyRequest(false);
        }
    }

    private void submitApplyRequest(boolean isResubmit) {
        String inputLocation = mView.getInputLocation();
        String inputContactName = mView.getInputContactName();
        String inputContactPhone = mView.getInputContactPhone();
        // The location is split on single spaces into province, city and district. For example, "A
        // B C" gives A, B and C, and "A B" leaves district empty. A fourth part is dropped, and a
        // double space yields an empty part, so "A  B" sends an empty city and B as district.
        String[] locationParts = inputLocation.split(" ");
        String province = "";
        String city = "";
        String district = "";
        if (locationParts != null && locationParts.length >= 1) {
            province = locationParts[0];
        }
        if (locationParts != null && locationParts.length >= 2) {
            city = locationParts[1];
        }
        if (locationParts != null && locationParts.length >= 3) {
            district = locationParts[2];
        }
        // Bound with the view's default lifecycle binding, whereas the other requests in this
        // presenter are bound to the DESTROY event.
        userTTWZApiManager.agentApply(province, city, district, inputContactPhone, inputContactName)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and is closed in both onError and
                        // onComplete, so either terminal path hides it.
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("加载中", false);
                        mView.showToast("操作成功");
                        // After a successful submit the list is fetched again, so
                        // currentApplyEntity and the view reflect the new application.
                        requestMchApplyInfoInternal();
                    }
                });
    }

    /**
     * Checks region, then contact name, then phone, and stops at the first problem with a toast
     * for that field. A phone number passes if it matches either the mobile or the landline check
     * in StringUtil.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mView.getInputLocation())) {
            mView.showToast("请选择地区");
            return false;
        }
        if (TextUtils.isEmpty(mView.getInputContactName())) {
            mView.showToast("联系人姓名不能为空");
            return false;
        }
        String inputContactPhone = mView.getInputContactPhone();
        if (TextUtils.isEmpty(inputContactPhone)) {
            mView.showToast("联系电话不能为空");
            return false;
        } else if (!StringUtil.isSimpleMobileNo(inputContactPhone) && !StringUtil.isLandlineNumber(inputContactPhone)) {
            mView.showToast("联系电话输入有误");
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        // Loads the existing application on start, so the view can show its state and cancel and
        // resubmit have an apply id to work with.
        requestMchApplyInfoInternal();
    }

    private void requestMchApplyInfoInternal() {
        userTTWZApiManager.getMchApplyList().compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<MchApplyEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MchApplyEntity> list) {
                        MchApplyEntity result = null;
                        if (list != null && !list.isEmpty()) {
                            // take the first apply entry of type 2
                            for (MchApplyEntity entity : list) {
                                if (entity.getType() == 2) {
                                    result = entity;
                                    break;
                                }
                            }

                        }
                        // result stays null when the list is null, empty or has no type-2 entry,
                        // and that null is still passed on, clearing both the stored record and
                        // the view.
                        onRequestMchApplyInfoSucceeded(result);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // On failure currentApplyEntity keeps its previous value; only the view is
                        // told that loading failed.
                        mView.initDataError();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onRequestMchApplyInfoSucceeded(MchApplyEntity result) {
        // Storing the record before updating the view keeps cancel and resubmit working on the
        // record that is on screen.
        currentApplyEntity = result;
        mView.loadMchApplyEntityToView(result);
    }

    @Override
    public void intentToCancel() {
        // Returns silently, with no message, when no record is loaded or the record has no apply
        // id.
        if (currentApplyEntity != null) {
            if (!TextUtils.isEmpty(currentApplyEntity.getApplyId())) {
                String applyId = currentApplyEntity.getApplyId();
                // The cancel request is sent only from onConfirm; choosing the back option or
                // dismissing the dialog leaves the application unchanged.
                mView.showWarningDialog("", "是否取消提交？", "确认取消", "返回", true,
                        new WarningConfirmDialogCallback() {
                            @Override
                            public void onConfirm() {
                                // applyId is the local read when the dialog was opened, so a
                                // reload before confirmation does not change which application is
                                // cancelled.
                                AgentApplyPresenter.this.userTTWZApiManager.cancelMchApply(applyId)
                                        .compose(RxSchedulerUtils.normalSchedulersTransformer())
                                        .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                                        .subscribe(new Observer<TTWZResponse>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(TTWZResponse value) {
                                                // Success is reported from onNext, so the toast and
                                                // onCancelSucceeded run once for each response the
                                                // cancel call emits.
                                                mView.showToast("已取消");
                                                mView.onCancelSucceeded();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // The stored record is left as it was, so the user
                                                // can try cancelling again.
                                                mView.showToast(e.getMessage());
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }
        }
    }

    @Override
    public void intentToResubmit() {
        // Input is validated before anything is cancelled, so invalid input leaves the existing
        // application in place.
        if (validateInput()) {
            if (currentApplyEntity != null && !TextUtils.isEmpty(currentApplyEntity.getApplyId())) {
                String applyId = currentApplyEntity.getApplyId();
                // cancel the existing application first, then submit again regardless of the result
                userTTWZApiManager.cancelMchApply(applyId).compose(RxSchedulerUtils.normalSchedulersTransformer())
                        .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<TTWZResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(TTWZResponse value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                submitApplyRequest(true);
                            }

                            @Override
                            public void onComplete() {
                                submitApplyRequest(true);
                            }
                        });
            } else {
                // With no stored apply id there is nothing to cancel, so the new application is
                // sent straight away.
                submitApplyRequest(true);
            }
        }
    }
}
