/*
 * Contract for binding a phone. The view supplies phone, check code and two password inputs, and
 * shows the bound phone, check-code status and success. The presenter sends the check-code and
 * binding requests.
 */
package com.qualerix.halfoff.contract;

public interface BindingPhoneContract {
    interface View extends BaseRxActivityView {
        void setBoundPhone(String boundPhone);

        void setCheckCodeViewStatus(int status,int time);

        void onBindingPhoneSucceeded();

        String getMobilePhoneInputStr();

        String getCheckCodeInputStr();

        String getPwdInputStr();


        String getConfirmPasswordStr();
    }

    interface Presenter extends BasePresenter<View> {
        void postCheckCodeRequest();

        void postBindingPhoneRequest();
    }

}
