/*
 * Declares the password change screen: the View supplies the check code and two password entries,
 * and the Presenter requests codes and confirms the change.
 */
package com.qualerix.halfoff.contract;

public interface ModifyPasswordContract {
    interface View extends BaseRxActivityView{
        String getCheckCodeInputStr();
        String getNewPasswordStr();

        String getConfirmPasswordStr();

        void setCheckCodeViewStatus(int type, int i);

        void onBindingPhoneSucceeded();
    }

    interface Presenter extends BasePresenter<View>{
        void postCheckCodeRequest();

        void confirmModifyPassword();


    }
}
