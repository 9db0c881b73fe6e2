package com.pelvavex.redcamp.utils.tic.core;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.redcamp.utils.tic.core.impl.Error;
import com.pelvavex.redcamp.utils.tic.core.impl.utils.CallbackUtil;
import com.pelvavex.redcamp.utils.tic.core.impl.utils.SdkUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live classroom's manager (one per process): it keeps the classroom's state for the screens
 * and reports each operation's result through a {@link TICCallback}. The classroom's chat runs on
 * the IM SDK: the logged-in user, the joined classroom's group, the messages received and the
 * users' profiles.
 */
public class TICManager {
    /** The module an error comes from. */
    public static final String MODULE_IMSDK = "IMSDK";
    /**
     * Errors raised by TICManager itself, before any IM call is made.
     */
    public static final String MODULE_TIC_SDK = "TICSDK";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static TICManager sInstance;

    /**
     * Empty until setSelfProfile is called. login sends these once the IM login succeeds.
     */
    private String mSelfNickName = "";
    private String mSelfFaceUrl = "";
    /**
     * Non-null only after a successful login, and cleared when the user is forced offline. While
     * it is null, setSelfProfile only stores the profile.
     */
    private String mUserId;
    /**
     * Set only after joinGroup succeeds. Cleared by quitClassroom before the quit answers, and on
     * forced offline. Null means not in a classroom.
     */
    private TICClassroomOption mClassroomOption;
    /**
     * Copy-on-write so listeners can be added or removed while onNewMessages or the offline
     * callback iterates, without a ConcurrentModificationException.
     */
    private final List<TICMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();
    private final List<TICIMStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();
    /**
     * One instance for the lifetime of the manager, so the object added to the IM SDK stays the
     * same.
     */
    private final TIMMessageListener mTIMMessageListener = this::onNewMessages;

    public static synchronized TICManager getInstance() {
        if (sInstance == null) {
            sInstance = new TICManager();
        }
        return sInstance;
    }

    /**
     * Starts the IM SDK of the app with this id; only the main process runs it.
     */
    public void init(Context context, int appId) {
        // In other processes init returns silently, leaving the IM SDK unstarted there.
        if (!SdkUtil.isMainProcess(context)) {
            return;
        }
        TIMManager im = TIMManager.getInstance();
        // The application context, so the SDK holds on to no activity.
        im.init(context.getApplicationContext(), appId);
        im.addMessageListener(mTIMMessageListener);
        im.setUserStatusListener(() -> {
            // signed in elsewhere: this client is out of the IM service and of its classroom
            mUserId = null;
            mClassroomOption = null;
            // Listeners are told after the state is cleared, so they already see no user and no
            // classroom.
            for (TICIMStatusListener l : mStatusListeners) {
                l.onTICForceOffline();
            }
        });
    }

    /**
     * Success is reported only after the profile step. A failed profile upload reports an error
     * even though the IM login holds and mUserId is set.
     */
    public void login(String userId, String userSig, TICCallback callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                mUserId = userId;
                // the profile set before the login goes to the IM service now
                setSelfProfile(mSelfNickName, mSelfFaceUrl, callback);
            }
        });
    }

    /**
     * Sets the nick name and head image that the other members of the classroom see.
     */
    public void setSelfProfile(String nickName, String faceUrl, TICCallback callback) {
        mSelfNickName = nickName;
        mSelfFaceUrl = faceUrl;
        // Before login the values are only kept and reported as success; login sends them later.
        if (mUserId == null) {
            CallbackUtil.notifySuccess(callback, null);
            return;
        }
        TIMManager.getInstance().setSelfProfile(nickName, faceUrl, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                CallbackUtil.notifySuccess(callback, null);
            }
        });
    }

    /**
     * Joins the classroom's group; its group messages reach the message listeners from then on.
     */
    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        // A null option or an empty classId fails at once, without an IM call.
        if (option == null || TextUtils.isEmpty(option.classId)) {
            CallbackUtil.notifyError(callback, MODULE_TIC_SDK, Error.ERR_INVALID_PARAMS, Error.ERR_MSG_INVALID_PARAMS);
            return;
        }
        TIMManager.getInstance().joinGroup(option.classId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                // Stored only on success, so a failed join leaves the classroom state unchanged.
                mClassroomOption = option;
                CallbackUtil.notifySuccess(callback, null);
            }
        });
    }

    /**
     * Leaves the joined classroom (there is no whiteboard to clear).
     */
    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        if (mClassroomOption == null) {
            CallbackUtil.notifyError(callback, MODULE_TIC_SDK, Error.ERR_NOT_IN_CLASS, Error.ERR_MSG_NOT_IN_CLASS);
            return;
        }
        String classId = mClassroomOption.classId;
        // Cleared before the quit answers, so even when quitGroup fails this client counts as out,
        // and later sends fail with not-in-class.
        mClassroomOption = null;
        TIMManager.getInstance().quitGroup(classId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                CallbackUtil.notifySuccess(callback, null);
            }
        });
    }

    /**
     * Sends the message to the joined classroom's members.
     */
    public void sendGroupMessage(TIMMessage message, TICCallback callback) {
        // Sends fail locally with ERR_NOT_IN_CLASS until a join has succeeded.
        if (mClassroomOption == null) {
            CallbackUtil.notifyError(callback, MODULE_TIC_SDK, Error.ERR_NOT_IN_CLASS, Error.ERR_MSG_NOT_IN_CLASS);
            return;
        }
        TIMManager.getInstance().sendGroupMessage(mClassroomOption.classId, message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                CallbackUtil.notifyError(callback, MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // The callback gets the sent message as the IM SDK hands it back.
                CallbackUtil.notifySuccess(callback, sent);
            }
        });
    }

    /**
     * Passed straight to the IM SDK, which answers the callback directly.
     */
    public void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> callback) {
        TIMManager.getInstance().getUsersProfile(ids, callback);
    }

    public void addIMMessageListener(TICMessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    public void removeIMStatusListener(TICIMStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    /**
     * Text messages of the joined classroom's group (or sent to this user alone) go to the listeners
     * as text; other messages whole. Messages of other groups are not this classroom's.
     */
    private void onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            String group = message.getGroupId();
            // Group messages count only for the joined classroom, so with none joined every group
            // message is dropped. Messages with no group id, sent to this user alone, always pass.
            if (group != null && (mClassroomOption == null || !group.equals(mClassroomOption.classId))) {
                continue;
            }
            // Stays null when the message has no text element, and then the whole message goes to
            // onTICRecvMessage. Several text elements are joined in order: "Hi" and " all" become
            // "Hi all".
            StringBuilder text = null;
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (elem instanceof TIMTextElem) {
                    text = (text == null ? new StringBuilder() : text).append(((TIMTextElem) elem).getText());
                }
            }
            // Each listener gets exactly one of the three calls per message.
            for (TICMessageListener l : mMessageListeners) {
                if (text == null) {
                    l.onTICRecvMessage(message);
                } else if (group != null) {
                    l.onTICRecvGroupTextMessage(message.getSender(), text.toString());
                } else {
                    l.onTICRecvTextMessage(message.getSender(), text.toString());
                }
            }
        }
    }

    /**
     * The result of an operation.
     */
    public interface TICCallback<T> {
        /**
         * Called with null for login, profile, join and quit. sendGroupMessage passes the sent
         * TIMMessage.
         */
        void onSuccess(T data);

        /**
         * @param module  模块标识
         * @param errCode 错误码
         * @param errMsg  错误信息
         */
        void onError(String module, int errCode, String errMsg);
    }

    /**
     * Told of the messages the classroom's members send.
     */
    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromId, String text);

        void onTICRecvGroupTextMessage(String fromId, String text);

        void onTICRecvMessage(TIMMessage message);
    }

    /**
     * Told of the IM login's state.
     */
    public interface TICIMStatusListener {
        /** The same user logged in elsewhere. */
        void onTICForceOffline();

        /** The user sig no longer holds. */
        void onTICUserSigExpired();
    }
}
