/*
 * Holds one row of the recent-conversation list: who the conversation is with, its unread count, a
 * summary of its last message, and the owner whose list it belongs to. A row is built in one of
 * three ways: from every stored column, from loose fields, or from an OIMSessionRecentInfo. In the
 * last case the last message body is reduced to a type, a time, ext and a single content string.
 * Identity is session_id alone, so lists and sets treat two rows of the same session as one,
 * whatever their other fields hold.
 */
package com.pelvavex.live.im.bean;

import android.text.TextUtils;

import com.pelvavex.live.im.util.ZGLIMConstants;

import java.util.Objects;

public class SessionRecentTable {


    /**
     * Nullable primary key; only the full constructor and setId assign it, so rows made by the
     * other constructors leave it null.
     */
    public Long id;
    public int unread_number;
    public String to;
    public String session_id;
    public String msg_to;//如果msg_to为空则填写to
    public String msg_from;
    public int type;
    public int msg_type;
    public String send_time;
    /**
     * Starts at zero in the no-argument constructor, so the guarded setter then accepts only
     * positive sequence numbers.
     */
    public long msg_seq;

    public String ext;
    /**
     * The two partial constructors set this to the current ZGLIMConstants.USER_ID; only the full
     * constructor and the setter give it another value.
     */
    public String session_owner;

    /**
     * When built from OIMSessionRecentInfo this is the text for text messages and the url for
     * image, audio, video and file messages; other types leave it null there.
     */
    public String msg_content;

    public int getSend_state() {
        return send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public int send_state;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUnread_number() {
        return unread_number;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    //只更新大于保存的msg_seq
    public void setMsg_seq(long msg_seq) {
        // Strictly greater wins: with 10 stored, 8 and 10 are ignored and 12 is kept. The
        // constructors assign msg_seq directly and skip this check.
        if (msg_seq > this.msg_seq) {
            this.msg_seq = msg_seq;
        }
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    /**
     * Takes every persisted column, including id and send_state, and copies each one without
     * checks or defaults.
     */
    public SessionRecentTable(Long id, int unread_number, String to,
            String session_id, String msg_to, String msg_from, int type,
            int msg_type, String send_time, long msg_seq, String msg_content,
            String ext, String session_owner, int send_state) {
        this.id = id;
        this.unread_number = unread_number;
        this.to = to;
        this.session_id = session_id;
        this.msg_to = msg_to;
        this.msg_from = msg_from;
        this.type = type;
        this.msg_type = msg_type;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_content = msg_content;
        this.ext = ext;
        this.session_owner = session_owner;
        this.send_state = send_state;
    }

    /**
     * Leaves id null and send_state zero. The argument order differs from the full constructor,
     * with session_id before to and msg_from before msg_to, so callers must follow this order.
     */
    public SessionRecentTable(int unread_number, String session_id,
                              String to, String msg_from, String msg_to, int type,
                              int msg_type, String send_time, long msg_seq, String msg_content, String ext) {

        this.unread_number = unread_number;
        this.session_id = session_id;
        this.to = to;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.type = type;
        this.msg_type = msg_type;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_content = msg_content;
        this.ext = ext;
        this.session_owner = ZGLIMConstants.USER_ID;
    }

    public SessionRecentTable(OIMSessionRecentInfo recentInfo) {
        this.unread_number = recentInfo.getUnread_number();
        this.session_id = recentInfo.getSession_id();
        this.to = recentInfo.getTo();
        this.session_owner = ZGLIMConstants.USER_ID;
        // A null or empty msg_to is replaced by to; for example, to "u2" with msg_to "" gives
        // msg_to "u2".
        if (TextUtils.isEmpty(recentInfo.getMsgTo())) {

            this.msg_to = this.to;
        } else {
            this.msg_to = recentInfo.getMsgTo();
        }
        this.msg_from = recentInfo.getMsgFrom();
        this.msg_seq = recentInfo.getMsgSeq();
        this.type = recentInfo.getType();
        // Without a last message body, msg_type stays 0 and send_time, ext and msg_content stay
        // null.
        OIMMsgBody msgBody = recentInfo.getLast_msg();
        if (msgBody != null) {
            this.msg_type = msgBody.getMsg_type();
            this.send_time = msgBody.getSend_time();
            this.ext = msgBody.getExt();
            OIMMsgContent msgContent = msgBody.getMsg_content();
            if (msgContent != null) {
                // msg_type here is the value just read from the body, so the branch follows the
                // last message's type; a type outside the five listed leaves msg_content null.
                if (msg_type == OIMMsgTypeEnum.TEXT.getType()) {
                    this.msg_content = msgContent.msg;
                } else {
                    if (msg_type == OIMMsgTypeEnum.IMAGE.getType()) {
                        this.msg_content = msgContent.url;
                    } else if (msg_type == OIMMsgTypeEnum.AUDIO.getType()) {
                        this.msg_content = msgContent.url;
                    }else if(msg_type == OIMMsgTypeEnum.VIDEO.getType()){
                        this.msg_content = msgContent.url;
                    }else if(msg_type == OIMMsgTypeEnum.FILE.getType()){
                        this.msg_content = msgContent.url;
                    }
                }

            }


        }


    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }


    public String getSession_owner() {
        return session_owner;
    }

    public void setSession_owner(String session_owner) {
        this.session_owner = session_owner;
    }

    public SessionRecentTable() {
    }

    @Override
    public String toString() {
        // ext, session_owner and send_state are left out of this text.
        return "SessionRecentTable{" +
                "id=" + id +
                ", unread_number=" + unread_number +
                ", to='" + to + '\'' +
                ", session_id='" + session_id + '\'' +
                ", msg_to='" + msg_to + '\'' +
                ", msg_from='" + msg_from + '\'' +
                ", type=" + type +
                ", msg_type=" + msg_type +
                ", send_time='" + send_time + '\'' +
                ", msg_seq=" + msg_seq +
                ", msg_content='" + msg_content + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a SessionRecentTable.
        if (o == null || SessionRecentTable.class != o.getClass()) return false;
        SessionRecentTable record = (SessionRecentTable) o;
        // Only session_id counts, and two rows with null session_id are equal; hashCode stays
        // consistent by returning 0 for both.
        return Objects.equals(session_id, record.session_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(session_id);
    }
}
