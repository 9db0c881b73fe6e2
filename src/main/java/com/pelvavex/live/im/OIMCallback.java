/*
 * Declares callback interfaces for messaging: user lookup, push tokens, unread counts, connection
 * state, incoming messages, send and upload progress, typed HTTP results and user-data refresh.
 * The class holds no state and implements nothing; it only nests these interfaces.
 */
package com.pelvavex.live.im;

import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMUserInfo;

public class OIMCallback {

    public interface OnUserInfoProvider {
        OIMUserInfo getUserInfo(String userId);

        /**
         * Like getUserInfo, but also takes a second string, pm.
         */
        OIMUserInfo getUserInfoPm(String userId, String pm);
    }

    /**
     * Each method receives a token string for its own push channel.
     */
    public interface onPushTokenCallback {
        void onMi(String token);

        void onHw(String token);

        void onVivo(String token);

        void onOppo(String token);
    }

    public interface OnUnreadMsgCountChangedListener {
        void onCountChanged(int count);
    }

    public interface OnConnectListener {
        void onStateConnected();

        /**
         * Only the disconnect event carries an int code and a reason.
         */
        void onStateDisconnected(int code, String reason);

        void onStateReconnecting();
    }

    public interface OnReceiveMsgListener {
        void onMsg(OIMMsg msg);
    }

    public interface OnSendMsgCallback {

        void onSuccess(OIMMsg msg);

        void onProgress(int progress);

        void onError(int code, String message);
    }

    public interface OnUploadCallback {

        void onSuccess(String key, MediaInfo mediaInfo, String loaclPath);

        void onProgress(int progress);

        void onError(int code, String message);
    }

    /**
     * Typed by its result T; errors use the same code and message pair as the send and upload
     * callbacks.
     */
    public interface OnHttpCallback<T> {
        void onResponse(T result);

        void onError(int code, String message);
    }


    public interface OnRefreshUserDataListener {
        void onRefreshUserData();
    }
}
