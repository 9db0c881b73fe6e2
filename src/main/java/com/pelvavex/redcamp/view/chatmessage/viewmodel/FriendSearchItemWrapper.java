/*
 * Holds one friend-search result row. Avatar and name are fixed at construction, while the
 * check-status text and the numeric status are observable holders that callers set later and data
 * binding can watch.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class FriendSearchItemWrapper {
    private final String avatar;
    private final ObservableField<String> checkStatusResultStr = new ObservableField<>();
    private final String name;
    private final ObservableInt status = new ObservableInt();

    public FriendSearchItemWrapper(String avatar, String name) {
        this.avatar = avatar;
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public ObservableField<String> getCheckStatusResultStr() {
        return checkStatusResultStr;
    }

    public String getName() {
        return name;
    }

    public ObservableInt getStatus() {
        return status;
    }
}
