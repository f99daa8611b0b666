/*
 * Declares the main activity: the Presenter checks versions and updates on resume, and the View
 * shows welcome dialogs, the red dot and the version result.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.halfoff.ui.icallback.OnNewcomerWelcomeCallback;
import com.qualerix.halfoff.ui.icallback.OnWelcomeCallback;

public interface MainActivityContract {
    interface View extends BaseRxActivityView{
        /**
         * Each welcome dialog reports back through its own callback type, OnWelcomeCallback or
         * OnNewcomerWelcomeCallback.
         */
        void showWelcomeDialog(OnWelcomeCallback callback);

        void showNewComerWelcomeDialog(OnNewcomerWelcomeCallback callback);

        void showRedDot(boolean isUserCenterPageNeedShowRedDot);

        void showNoNewVersionToUpdate();

        void showHasNewVersionToUpdate(Version version);
    }

    interface Presenter extends BasePresenter<View> {

        void onResumeUpdate();

        void checkVersion();
    }
}
