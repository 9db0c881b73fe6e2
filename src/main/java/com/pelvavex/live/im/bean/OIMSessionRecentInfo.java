/*
 * Describes one recent-conversation entry: unread count, session id and type, target, pin flag and
 * the last message. Entries can be built from a SessionRecentTable row, and they sort with pinned
 * ones first, then by last-message sequence. Equality and hashing use only session_id, so a
 * collection keeps one entry per session.
 */
package com.pelvavex.live.im.bean;

import java.util.Objects;

/**
 * 会话bean
 */
public class OIMSessionRecentInfo implements Comparable<OIMSessionRecentInfo> {
    /**
     * 未读消息数量
     */
    public int unread_number;
    /**
     * 会话id
     */
    public String session_id;
    /**
     * 会话类型
     */
    public int type;
    /**
     * 接收者id,1v1是对方id,群聊是群id
     */
    public String to;
    /**
     * 接收者名字,群聊时为空
     */
    public String toName;
    /**
     * 发送消息时间
     */
    public String send_time;
    /**
     * 最后一条消息体
     */
    public OIMMsgBody last_msg;

    public boolean is_top;

    public OIMSessionRecentInfo() {
    }

    /**
     * The row's send time is copied into last_msg only; this.send_time and toName stay null after
     * this constructor.
     */
    public OIMSessionRecentInfo(SessionRecentTable sessionRecentTable) {
        this.unread_number = sessionRecentTable.getUnread_number();
        this.session_id = sessionRecentTable.getSession_id();
        this.to = sessionRecentTable.getTo();
        this.type = sessionRecentTable.getType();
        String msgContent = sessionRecentTable.getMsg_content();
        // The stored message content is wrapped as text through the isMsg=true constructor, so it
        // lands in msg and not in sendFilePath.
        OIMMsgContent content = new OIMMsgContent(msgContent, true);
        // The last message's session type is always P2P here, no matter what type the row holds.
        this.last_msg = new OIMMsgBody(sessionRecentTable.getSession_id(), null, 1, sessionRecentTable.getSend_time(), sessionRecentTable.getMsg_seq(), OIMSessionTypeEnum.P2P.getType(), sessionRecentTable.getMsg_from(), sessionRecentTable.getMsg_type(), content, sessionRecentTable.getExt(), sessionRecentTable.getSend_state());
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public OIMMsgBody getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(OIMMsgBody last_msg) {
        this.last_msg = last_msg;
    }

    /**
     * The getters that read last_msg return null or 0 when no last message is set, so callers need
     * not check it first.
     */
    public String getMsgFrom() {
        if (last_msg == null)
            return null;
        return this.last_msg.getMsg_from();
    }

    public long getMsgSeq() {
        if (last_msg == null)
            return 0;
        return this.last_msg.getMsg_seq();
    }

    public String getMsgTo() {
        if (last_msg == null)
            return null;
        return this.last_msg.getMsg_to();
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Despite the name, this returns the last message's msg_seq, not a time; compareTo orders by
     * it.
     */
    public long getTimeLong() {
        if (last_msg == null)
            return 0;
        return this.last_msg.getMsg_seq();
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnread_number() {
        return unread_number;
    }

    public void setUnread_number(int unread_number) {
        this.unread_number = unread_number;
    }

    /**
     * Only session_id is compared, so two entries for the same session are equal even if their
     * unread counts or last messages differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OIMSessionRecentInfo.class != o.getClass()) return false;

        OIMSessionRecentInfo that = (OIMSessionRecentInfo) o;
        return Objects.equals(session_id, that.session_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(session_id);
    }

    @Override
    public String toString() {
        return "SessionBean{" +
                "unread_number=" + unread_number +
                ", session_id='" + session_id + '\'' +
                ", to='" + to + '\'' +
                ", last_msg=" + last_msg +
                ", type=" + type +
                '}';
    }

    /**
     * Pinned sessions come first, then higher msg_seq first within each group. Sessions with equal
     * pin state and equal msg_seq compare as 0.
     */
    @Override
    public int compareTo(OIMSessionRecentInfo o) {
        // Example: A pinned with seq 5 and B unpinned with seq 9 gives -1, so A comes first. Both
        // unpinned with seq 9 (this) and 5 (o) gives Long.compare(5, 9) = -1, so the seq-9 entry
        // comes first.
        if (isIs_top()) {
            if (o.isIs_top()) {
                return Long.compare(o.getTimeLong(), getTimeLong());
            } else {
                return -1;
            }
        } else {
            if (o.isIs_top()) {
                return 1;
            } else {
                return Long.compare(o.getTimeLong(), getTimeLong());
            }
        }
    }
}
