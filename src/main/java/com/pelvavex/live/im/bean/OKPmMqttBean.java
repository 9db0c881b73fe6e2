/*
 * Represents one pushed message with sender and receiver names and roles, a room number, a send
 * time string and a list of content items. It sorts newest first by turning the send time into a
 * number.
 */
package com.pelvavex.live.im.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class OKPmMqttBean implements Comparable<OKPmMqttBean> {
    public long id;
    public String msg_from; //系统消息(system)
    public String msg_from_name;
    public String msg_from_role;
    public String msg_to; //user(im-pm_xxxx_xxxx,对应用户id)

    public String msg_to_name;
    public String msg_to_role;
    public String room_num;
    public String send_time;
    public List<ZGLMqttContentDataBean> content;

    /**
     * Returns "" for null or empty, and otherwise removes every "im-" in the string, not only a
     * leading one.
     */
    public String getMsg_to() {
        if (TextUtils.isEmpty(msg_to)) {
            return "";
        } else {
            return msg_to.replaceAll("im-", "");
        }
    }

    public long getTimeLong(){
        if (!TextUtils.isEmpty(send_time)) {
            // Strips dashes, whitespace and colons so that a "yyyy-MM-dd HH:mm:ss" string becomes
            // a 14-digit number whose order follows time order. Any other character left over
            // makes Long.valueOf throw NumberFormatException.
            return Long.valueOf(send_time.replaceAll("[-\\s:]", ""));
        }
        if (!TextUtils.isEmpty(send_time)) {
            return Long.valueOf(send_time.replaceAll("[-\\s:]", ""));
        }
        return 0;
    }

    /**
     * Newest first. Equal times return 0.
     */
    @Override
    public int compareTo(@NonNull OKPmMqttBean o) {
        // getTimeLong is parsed again for each comparison and may throw during a sort when a send
        // time is malformed.
        if (getTimeLong() > o.getTimeLong()) {
            return -1;
        } else if (getTimeLong() == o.getTimeLong()) {
            return 0;
        } else {
            return 1;
        }
    }
}
