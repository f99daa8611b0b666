/*
 * The view supplies the verify code, new password and phone code, plus a verifyInput string. Both
 * the change and find presenter actions share this view.
 */
package com.qualerix.halfoff.contract;

public interface ChangePwdContract {
    interface View extends BaseRxActivityView {
        void setPhoneCode(String code);

        void setCheckCodeViewStatus(int status,int time);

        void closeActivity();

        String getVerifyCode();

        String getNewPwd();

        String getPhoneCode();

        String verifyInput();
    }

    interface Presenter extends BasePresenter<View> {
        void getVerifyCode();

        void doChangePwd();

        void doFindPwd();
    }
}
