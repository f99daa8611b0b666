/*
 * Pairs a view that exposes a Context and reports an update outcome, with or without a Version,
 * with a presenter whose checkVersion starts the check.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;

import com.qualerix.businessmodel.http.ttwz.entity.Version;

public interface AboutUsContract {

    interface View extends BaseRxActivityView {
        void showHasNewVersionToUpdate(Version version);

        void showNoNewVersionToUpdate();

        Context getContext();
    }

    interface Presenter extends BasePresenter<View> {

        void checkVersion();
    }

}
