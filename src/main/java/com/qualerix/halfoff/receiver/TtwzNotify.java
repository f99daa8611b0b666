/*
 * Holds the app's listeners for OAuth results, share results, unread-message counts and login
 * state, and passes each notify call on to them. OAuth and share each have one strong slot, which
 * a new setter call replaces; their notify methods do nothing while the slot is null.
 * Message-count and login listeners sit in lazily created lists of WeakReference, so registering a
 * listener does not keep it alive. Add skips a listener that is already present, and notify skips
 * entries whose referent has been collected. clear drops only the two single slots and leaves both
 * lists as they are.
 */
package com.qualerix.halfoff.receiver;

import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.receiver.notify.OAuthCallback;
import com.qualerix.halfoff.receiver.notify.ShareCallback;
import com.qualerix.halfoff.receiver.notify.TtwzMsgNotify;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TtwzNotify {

    private OAuthCallback oAuthCallback;
    private ShareCallback shareCallback;
    /**
     * Stays null until the first add or remove call; the notify methods treat null the same as an
     * empty list.
     */
    private List<WeakReference<TtwzMsgNotify>> msgNotifyList;
    private List<WeakReference<LoginStatusChangedCallback>> loginStatusChangedCallbackList;

    /**
     * TtwzReceiver.destroy calls this; later OAuth or share notifications then reach no one until
     * a setter is called again.
     */
    protected void clear() {
        oAuthCallback = null;
        shareCallback = null;
    }

    /**
     * Replaces any earlier OAuth listener; passing null detaches it and leaves the share slot
     * untouched.
     */
    public void setoAuthCallback(OAuthCallback oAuthCallback) {
        this.oAuthCallback = oAuthCallback;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * platform is passed through unchanged; TtwzReceiver sends 1 for every OAuth result it
     * forwards.
     */
    public void notifyOauthSucceeded(int platform, Map<String, String> authData) {
        if (oAuthCallback != null) {
            oAuthCallback.onOauthSucceeded(platform, authData);
        }
    }

    public void notifyOauthCanceled(int platform) {
        if (oAuthCallback != null) {
            oAuthCallback.onOauthCanceled(platform);
        }
    }

    public void notifyOauthFailed(int platform, String msg) {
        if (oAuthCallback != null) {
            oAuthCallback.onOAuthFailed(platform, msg);
        }
    }

    /**
     * transaction may be null when the broadcast carried no such extra; it is handed to the
     * listener as is.
     */
    public void notifyShareSucceeded(String transaction) {
        if (shareCallback != null) {
            shareCallback.onShareSucceeded(transaction);
        }
    }

    public void notifyShareCanceled(String transaction) {
        if (shareCallback != null) {
            shareCallback.onShareCanceled(transaction);
        }
    }

    public void notifyShareFailed(String transaction, String msg) {
        if (shareCallback != null) {
            shareCallback.onShareFailed(transaction, msg);
        }
    }

    /**
     * The duplicate check compares references with ==, not equals, so two distinct but equal
     * listeners are both added. A null argument adds nothing, but it still creates the list.
     */
    public void addMsgCountUpdateNotify(TtwzMsgNotify msgNotify) {
        if (msgNotifyList == null) {
            msgNotifyList = new ArrayList<WeakReference<TtwzMsgNotify>>();
        }
        if(msgNotify != null){
            boolean isExist = false;
            if (!msgNotifyList.isEmpty()) {
                // A cleared reference returns null from get(), so it never matches the non-null
                // listener being added.
                for(WeakReference<TtwzMsgNotify> weakReference : msgNotifyList){
                    if(msgNotify == weakReference.get()){
                        isExist = true;
                        break;
                    }
                }
            }
            if(!isExist){
                msgNotifyList.add(new WeakReference<TtwzMsgNotify>(msgNotify));
            }
        }
    }

    /**
     * Creating the list here keeps the field non-null after any add or remove call. Removing a
     * null or unregistered listener changes nothing.
     */
    public void removeMsgCountUpdateNotify(TtwzMsgNotify msgNotify) {
        if (msgNotifyList == null) {
            msgNotifyList = new ArrayList<WeakReference<TtwzMsgNotify>>();
        }
        if(msgNotify != null && !msgNotifyList.isEmpty()){
            for(WeakReference<TtwzMsgNotify> weakReference : msgNotifyList){
                if(msgNotify == weakReference.get()){
                    // The break right after remove keeps the for-each loop from using its iterator
                    // again, which would throw ConcurrentModificationException. Only the first
                    // match is removed, and add never stores the same listener twice.
                    msgNotifyList.remove(weakReference);
                    break;
                }
            }
        }
    }

    /**
     * Each live listener gets the same count, in registration order. Collected entries are skipped
     * but never taken out of the list, so it only shrinks through explicit removes.
     */
    public void notifyMsgCountChanged(int msgCount) {
        if (msgNotifyList != null && !msgNotifyList.isEmpty()) {
            for (WeakReference<TtwzMsgNotify> weakReference : msgNotifyList) {
                TtwzMsgNotify msgNotify = weakReference.get();
                if(msgNotify != null){
                    msgNotify.onMsgCountUpdate(msgCount);
                }
            }
        }
    }

    /**
     * Reports failure with no count, so listeners keep whatever value they last received.
     */
    public void notifyMsgCountUpdateFailed() {
        if (msgNotifyList != null && !msgNotifyList.isEmpty()) {
            for (WeakReference<TtwzMsgNotify> weakReference : msgNotifyList) {
                TtwzMsgNotify msgNotify = weakReference.get();
                if(msgNotify != null){
                    msgNotify.onMsgCountReceiveFailed();
                }
            }
        }
    }

    /**
     * Same identity-based de-duplication and lazy list creation as addMsgCountUpdateNotify.
     */
    public void addLoginStatusChangeCallback(LoginStatusChangedCallback callback) {
        if (loginStatusChangedCallbackList == null) {
            loginStatusChangedCallbackList = new ArrayList<WeakReference<LoginStatusChangedCallback>>();
        }
        if(callback != null){
            boolean isExist = false;
            if (!loginStatusChangedCallbackList.isEmpty()) {
                for(WeakReference<LoginStatusChangedCallback> weakReference : loginStatusChangedCallbackList){
                    if(callback == weakReference.get()){
                        isExist = true;
                        break;
                    }
                }
            }
            if(!isExist){
                loginStatusChangedCallbackList.add(new WeakReference<LoginStatusChangedCallback>(callback));
            }
        }
    }

    public void removeLoginStatusChangeCallback(LoginStatusChangedCallback callback) {
        if (loginStatusChangedCallbackList == null) {
            loginStatusChangedCallbackList = new ArrayList<WeakReference<LoginStatusChangedCallback>>();
        }
        if(callback != null && !loginStatusChangedCallbackList.isEmpty()){
            for(WeakReference<LoginStatusChangedCallback> weakReference : loginStatusChangedCallbackList){
                if(callback == weakReference.get()){
                    // Same single removal followed by break as in removeMsgCountUpdateNotify, for
                    // the same iterator reason.
                    loginStatusChangedCallbackList.remove(weakReference);
                    break;
                }
            }
        }
    }

    /**
     * Reached when the receiver gets the login-succeeded broadcast; each live callback is called
     * once, in registration order.
     */
    public void notifyLogined() {
        if (loginStatusChangedCallbackList != null && !loginStatusChangedCallbackList.isEmpty()) {
            for (WeakReference<LoginStatusChangedCallback> weakReference : loginStatusChangedCallbackList) {
                LoginStatusChangedCallback callback = weakReference.get();
                if(callback != null){
                    callback.onLoginStateChangeToLogined();
                }
            }
        }
    }

    public void notifyLogout() {
        if (loginStatusChangedCallbackList != null && !loginStatusChangedCallbackList.isEmpty()) {
            for (WeakReference<LoginStatusChangedCallback> weakReference : loginStatusChangedCallbackList) {
                LoginStatusChangedCallback callback = weakReference.get();
                if(callback != null){
                    callback.onLoginStateChangeToLogout();
                }
            }
        }
    }

    /**
     * Forwards the access-invalid broadcast as its own callback, separate from logout, so
     * listeners can react to each case differently.
     */
    public void notifyAccessInvalid() {
        if (loginStatusChangedCallbackList != null && !loginStatusChangedCallbackList.isEmpty()) {
            for (WeakReference<LoginStatusChangedCallback> weakReference : loginStatusChangedCallbackList) {
                LoginStatusChangedCallback callback = weakReference.get();
                if(callback != null){
                    callback.onLoginStateChangeBsAccessInfoInvalid();
                }
            }
        }
    }
}
