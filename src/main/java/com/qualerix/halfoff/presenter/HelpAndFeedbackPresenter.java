/*
 * Submits a user's feedback text and optional contact phone. feedbackSubmitRequest first runs
 * validateFeedbackInput, which reports the first problem it finds as a toast. It then sends the
 * values to the server with a loading dialog shown meanwhile, and tells the view once submission
 * completes.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.HelpAndFeedbackContract;
import com.qualerix.halfoff.contract.RxPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 帮助与反馈Presenter
 */
public class HelpAndFeedbackPresenter extends RxPresenter<HelpAndFeedbackContract.View>
        implements HelpAndFeedbackContract.Presenter{

    @Inject UserTTWZApiManager userTTWZApiManager;

    @Inject
    public HelpAndFeedbackPresenter(HelpAndFeedbackContract.View view) {
        super(view);
    }

    @Override
    public void feedbackSubmitRequest() {
        // Nothing is sent when validation fails; the validator's toast is the only feedback the
        // user gets.
        if (validateFeedbackInput()) {
            String feedbackInput = mView.getFeedbackInput();
            String contactPhone = mView.getContactPhone();
            // The request is bound to the view's lifecycle. The response body is ignored, and only
            // completion or error matters.
            userTTWZApiManager
                    .usageFeedbackRequest(feedbackInput,feedbackInput,contactPhone)
                    .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                    .compose(mView.<TTWZResponse>bindToLifecycle())
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中",true);
                        }

                        @Override
                        public void onNext(TTWZResponse ttwzResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both end paths dismiss the loading dialog. An error shows its
                            // message, while completion reports success and lets the view react.
                            mView.loadingDialog("加载中",false);
                            mView.showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            mView.loadingDialog("加载中",false);
                            mView.showToast("提交成功");
                            mView.onFeedbackSubmitSucceeded();
                        }
                    });
        }
    }

    private boolean validateFeedbackInput(){
        String feedbackInput = mView.getFeedbackInput();
        // Feedback text is required. The phone is optional, and an empty phone skips both phone
        // checks.
        if(TextUtils.isEmpty(feedbackInput)){
            mView.showToast("反馈内容不能为空");
            return false;
        }

        String contactPhone = mView.getContactPhone();
        if(!TextUtils.isEmpty(contactPhone)){
            // Length is checked before format. For example, a 10-character number such as
            // 1381234567 gets the length message, while 11 or more characters go on to
            // StringUtil.isSimpleMobileNo.
            if(contactPhone.length() < 11){
                mView.showToast("联系电话长度不正确");
                return false;
            }

            if(!StringUtil.isSimpleMobileNo(contactPhone)){
                mView.showToast("联系电话输入有误");
                return false;
            }
        }

        return true;
    }
}
