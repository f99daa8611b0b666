/*
 * The view moves to the login or main page after a delay; the presenter declares no methods.
 */
package com.qualerix.halfoff.contract;

public interface WelcomeContract {
    interface View extends BaseView {
        void intentToLoginPage(long delay);

        void intentToMainPage(long delay);
    }

    interface Presenter extends BasePresenter<WelcomeContract.View> {

    }
}
