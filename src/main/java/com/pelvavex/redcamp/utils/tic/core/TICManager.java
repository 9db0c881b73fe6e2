package com.pelvavex.redcamp.utils.tic.core;

import com.pelvavex.redcamp.utils.tic.core.impl.utils.CallbackUtil;

/**
 * The live classroom's manager (one per process): it keeps the classroom's state for the screens
 * and reports each operation's result through a {@link TICCallback}.
 */
public class TICManager {
    private static TICManager sInstance;

    private String mSelfNickName = "";
    private String mSelfFaceUrl = "";

    public static synchronized TICManager getInstance() {
        if (sInstance == null) {
            sInstance = new TICManager();
        }
        return sInstance;
    }

    /**
     * Sets the nick name and head image that the other members of the classroom see.
     */
    public void setSelfProfile(String nickName, String faceUrl, TICCallback callback) {
        mSelfNickName = nickName;
        mSelfFaceUrl = faceUrl;
        CallbackUtil.notifySuccess(callback, null);
    }

    /**
     * The result of an operation.
     */
    public interface TICCallback<T> {
        void onSuccess(T data);

        /**
         * @param module  模块标识
         * @param errCode 错误码
         * @param errMsg  错误信息
         */
        void onError(String module, int errCode, String errMsg);
    }
}
