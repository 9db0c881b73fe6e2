/*
 * Holds a user's profile (id, name, mobile, avatar, remark, class) and the live room the user
 * belongs to, with its start and end times stored as epoch milliseconds. The room time getters
 * turn those numbers into "HH:mm" text for display, or an empty string when a time is unset. It
 * implements Serializable, so it can be passed whole between components.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户信息
 */
public class OIMUserInfo implements Serializable {

    // 用户id
    public String user_id;

    /**
     * 用户真实姓名
     */
    public String name;
    public String mobile;
    public String avatar;
    public String remark;
    // 直播间名称
    public String roomName;
    // 开始时间和结束时间
    public long roomStartTimeStamp;
    /**
     * Epoch milliseconds; 0 means unset, and the getter returns "" for it.
     */
    public long roomEndTimeStamp;

    public String userClass;

    /**
     * Sets only id, name and avatar; the room times stay 0, so both room time getters return "".
     */
    public OIMUserInfo(String user_id, String name, String avatar) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
    }

    public OIMUserInfo(String user_id, String name, String mobile, String avatar, String remark, String roomName, long roomStartTimeStamp, long roomEndTimeStamp, String userClass) {
        this.user_id = user_id;
        this.name = name;
        this.mobile = mobile;
        this.avatar = avatar;
        this.remark = remark;
        this.roomName = roomName;
        this.roomStartTimeStamp = roomStartTimeStamp;
        this.roomEndTimeStamp = roomEndTimeStamp;
        this.userClass = userClass;
    }

    public OIMUserInfo() {

    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the end time as hours and minutes in the device's default time zone. Example:
     * 3600000 ms formats as "01:00" when the zone is UTC. A new SimpleDateFormat is made for each
     * call, because that class is not thread-safe. Any exception falls through to "".
     */
    public String getRoomEndTimeStamp() {
        try {
            if (roomEndTimeStamp != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                return sdf.format(new Date(roomEndTimeStamp));
            }
        } catch (Exception e) {

        }

        return "";
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Same rule as the end time: 0 or a formatting error gives "", otherwise "HH:mm" in the
     * default zone.
     */
    public String getRoomStartTimeStamp() {
        try {
            if (roomStartTimeStamp != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                return sdf.format(new Date(roomStartTimeStamp));
            }
        } catch (Exception e) {

        }

        return "";
    }

    public String getUserClass() {
        return userClass;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomEndTimeStamp(long roomEndTimeStamp) {
        this.roomEndTimeStamp = roomEndTimeStamp;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomStartTimeStamp(long roomStartTimeStamp) {
        this.roomStartTimeStamp = roomStartTimeStamp;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "OIMUserInfo{" +
                "user_id='" + user_id + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", remark='" + remark + '\'' +
                ", roomName='" + roomName + '\'' +
                ", startTimeStamp=" + roomStartTimeStamp +
                ", endTimeStamp=" + roomEndTimeStamp +
                ", userClass='" + userClass + '\'' +
                '}';
    }
}
