/*
 * Pairs a View exposing feedback text, contact phone and a success callback with a one-method
 * submit Presenter.
 */
package com.qualerix.halfoff.contract;

public interface HelpAndFeedbackContract {

    interface View extends BaseRxActivityView{
        void onFeedbackSubmitSucceeded();

        String getFeedbackInput();

        String getContactPhone();
    }

    interface Presenter extends BasePresenter<View>{
        void feedbackSubmitRequest();
    }
}
