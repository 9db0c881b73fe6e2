// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only. Each TIMManager is one client of an in-process IM service that all clients
// share: logging in (no user sig is verified here: any non-empty one is taken; a second login of
// the same user signs the first client out), groups joined by id, group messages handed to the
// message listeners of the group's other members, and user profiles as each user set them.
// getInstance() is this app's client; a test may make other members with new TIMManager().
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMManager {
    public static final int ERR_NOT_INITIALIZED = 1;
    public static final int ERR_INVALID_USER = 2;
    public static final int ERR_NOT_LOGGED_IN = 3;
    public static final int ERR_NOT_GROUP_MEMBER = 4;

    private static final TIMManager sInstance = new TIMManager();
    /** The service: clients by user, members by group, profiles by user. */
    private static final Map<String, TIMManager> online = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();

    private boolean initialized;
    private String identifier;
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserStatusListener userStatusListener;

    public static TIMManager getInstance() {
        return sInstance;
    }

    public void init(Context context, int sdkAppId) {
        initialized = true;
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        synchronized (TIMManager.class) {
            if (!initialized) {
                cb.onError(ERR_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                cb.onError(ERR_INVALID_USER, "invalid identifier or user sig");
                return;
            }
            TIMManager before = online.put(identifier, this);
            if (before != null && before != this) {
                before.identifier = null;
                if (before.userStatusListener != null) before.userStatusListener.onForceOffline();
            }
            this.identifier = identifier;
        }
        cb.onSuccess();
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void setSelfProfile(String nickName, String faceUrl, TIMCallBack cb) {
        synchronized (TIMManager.class) {
            if (identifier == null) {
                cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            profiles.put(identifier, new TIMUserProfile(identifier, nickName, faceUrl));
        }
        cb.onSuccess();
    }

    /** The profiles of the users among ids that have set one. */
    public void getUsersProfile(List<String> ids, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> found = new ArrayList<>();
        synchronized (TIMManager.class) {
            if (identifier == null) {
                cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : ids) {
                if (profiles.containsKey(id)) found.add(profiles.get(id));
            }
        }
        cb.onSuccess(found);
    }

    /** Joins the group with this id, which the first member to join opens. */
    public void joinGroup(String groupId, TIMCallBack cb) {
        synchronized (TIMManager.class) {
            if (identifier == null) {
                cb.onError(ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            groups.computeIfAbsent(groupId, k -> new LinkedHashSet<>()).add(identifier);
        }
        cb.onSuccess();
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        synchronized (TIMManager.class) {
            Set<String> members = groups.get(groupId);
            if (identifier == null || members == null || !members.remove(identifier)) {
                cb.onError(ERR_NOT_GROUP_MEMBER, "not a member of the group");
                return;
            }
        }
        cb.onSuccess();
    }

    /** Sends the message to the group: each other member online receives it. */
    public void sendGroupMessage(String groupId, TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        List<TIMManager> receivers = new ArrayList<>();
        synchronized (TIMManager.class) {
            Set<String> members = groups.get(groupId);
            if (identifier == null || members == null || !members.contains(identifier)) {
                cb.onError(ERR_NOT_GROUP_MEMBER, "not a member of the group");
                return;
            }
            msg.sender = identifier;
            msg.groupId = groupId;
            for (String member : members) {
                TIMManager client = online.get(member);
                if (!member.equals(identifier) && client != null) receivers.add(client);
            }
        }
        cb.onSuccess(msg);
        for (TIMManager client : receivers) {
            for (TIMMessageListener l : new ArrayList<>(client.messageListeners)) {
                l.onNewMessages(Collections.singletonList(msg));
            }
        }
    }
}
