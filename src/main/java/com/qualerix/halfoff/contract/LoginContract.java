/*
 * Declares the login screen: the View supplies phone and password input and gets callbacks for WX
 * auth and phone login and for version checks. The Presenter posts the logins and checks versions.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.Version;

public interface LoginContract {
    interface View extends BaseRxActivityView{

        String getMobilePhoneInputStr();
        String getPwdInputStr();
        void onWXAuthLoginSucceeded();
        void onMobileLoginSucceeded();
        void showNoNewVersionToUpdate();
        void showHasNewVersionToUpdate(Version version);
    }

    interface Presenter extends BasePresenter<View>{

        void checkVersion();
        void postWxAuthLogin();
        void postMobileLogin();
        /**
         * Lets registration log in with given credentials instead of reading the View's input
         * fields.
         */
        void postAutoMobileLoginAfterRegisterSucceeded(String mobilePhone, String passWord);
        void pauseUpdate();
        void resumeUpdate();

    }
}
