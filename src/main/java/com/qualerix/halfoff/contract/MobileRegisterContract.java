/*
 * Declares phone registration: the View supplies phone, check code and password, and the Presenter
 * requests a check code and registers.
 */
package com.qualerix.halfoff.contract;

public interface MobileRegisterContract {
    interface View extends BaseRxActivityView {

        String getMobilePhoneInputStr();
        String getCheckCodeInputStr();
        String getPwdInputStr();
        void setCheckCodeViewStatus(int type, int text);

        /**
         * Success hands back the phone and password, matching the arguments of LoginContract's
         * postAutoMobileLoginAfterRegisterSucceeded.
         */
        void onMobileRegisterSucceeded(String phoneInputStr, String pwdInputStr);
    }

    interface Presenter extends BasePresenter<View> {

        void postCheckCodeRequest();

        void postPhoneRegister();


    }
}
