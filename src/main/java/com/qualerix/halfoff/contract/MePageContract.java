/*
 * Declares the me page: the Presenter updates common info and handles logout. The View fills or
 * resets user info, toggles the newcomer gift entry and shows warning dialogs.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;

public interface MePageContract {
    interface View extends BaseRxFragmentView{
        void resetUserInfoView();

        /**
         * The user's choice comes back through WarningConfirmDialogCallback.
         */
        void showWarningDialog(String title, String content, String positiveBtnText, String negativeBtnText, boolean canceledable, WarningConfirmDialogCallback callback);

        void loadUserInfo2View(UserInfo userInfo);

        void setNewComerGiftViewVisible(boolean isShow);
    }


    interface Presenter extends BasePresenter<View>{

        void updateCommonInfo();

        void intentLogout();

    }
}
