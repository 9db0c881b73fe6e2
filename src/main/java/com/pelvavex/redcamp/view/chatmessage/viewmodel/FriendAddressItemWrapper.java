/*
 * Holds one address-book row as fixed values, an avatar, a name and the isLocalNewFriend flag, all
 * set once in the constructor and read through getters.
 */
package com.pelvavex.redcamp.view.chatmessage.viewmodel;


public class FriendAddressItemWrapper {
    private final String avatar;
    private final String name;
    private final boolean isLocalNewFriend;

    public FriendAddressItemWrapper(String avatar, String name, boolean isLocalNewFriend) {
        this.avatar = avatar;
        this.name = name;
        this.isLocalNewFriend = isLocalNewFriend;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isLocalNewFriend() {
        return isLocalNewFriend;
    }
}
