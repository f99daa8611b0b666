/*
 * Declares the message center: paged refresh and load-more, clearing, switching notify on or off,
 * and marking as read the message the View reports through getPendingClickNotifyMsg.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsg;

import java.util.List;

public interface MsgCenterContract {
    interface View extends BaseRxActivityView {
        void updateListData(List<NotifyMsg> data, int nextPage);
        void setIsReceiveMsgNotify(boolean isReceiveMsgNotify);

        NotifyMsg getPendingClickNotifyMsg();
    }

    interface Presenter extends BasePresenter<View> {
        void refreshData();
        void loadMoreData();
        void clearMsg();
        void setOpenNotifyOn();
        void setOpenNotifyOff();
        void intentTagMsgRead();
    }
}
