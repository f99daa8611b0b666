/*
 * The presenter requests branch data for the ID the view returns from getMchID and hands it back
 * through responseBranchList.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.BranchData;

public interface WebViewActivityContract {
    interface View extends BaseRxActivityView {
        void responseBranchList(BranchData data);

        String getMchID();
    }

    interface Presenter extends BasePresenter<View> {
        void requestBranchList();
    }
}
