package com.qualerix.halfoff.receiver.notify;

/**
 * 未读消息数回调，由TtwzMsgService查询后经TtwzReceiver分发。
 */
public interface TtwzMsgNotify {

    void onMsgCountUpdate(int msgCount);

    void onMsgCountReceiveFailed();
}
