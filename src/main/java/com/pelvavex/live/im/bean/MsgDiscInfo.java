/*
 * Records a range of message sequence numbers, msg_seq_from to msg_seq_to, for one receiver toId,
 * with an optional Long id. Equality and hashing use only toId and the two bounds. Two records
 * with different ids but the same range therefore compare equal and collapse into one entry in a
 * HashSet.
 */
package com.pelvavex.live.im.bean;

import java.util.Objects;

/**
 * 消息编号区间信息
 */
public class MsgDiscInfo {
    /**
     * 自增id,主键
     */
    public Long id;
    /**
     * 消息编号起始
     */
    public long msg_seq_from;
    /**
     * 消息编号结束
     */
    public long msg_seq_to;
    /**
     * 消息接受者 uid
     */
    public String toId;

    public MsgDiscInfo(Long id, long msg_seq_from, long msg_seq_to, String toId) {
        this.id = id;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
        this.toId = toId;
    }

    /**
     * Leaves id null; toId comes first here but last in the four-argument constructor.
     */
    public MsgDiscInfo(String toId, long msg_seq_from, long msg_seq_to) {
        this.toId = toId;
        this.msg_seq_from = msg_seq_from;
        this.msg_seq_to = msg_seq_to;
    }

    public MsgDiscInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MsgDiscInfo.class != o.getClass()) return false;
        MsgDiscInfo info = (MsgDiscInfo) o;

        // Calls toId.equals on this object, so this side's toId must be non-null; a null toId on
        // the other side just yields false.
        return toId.equals(info.toId)&&
                msg_seq_from==info.msg_seq_from&&
                msg_seq_to==info.msg_seq_to;
    }

    @Override
    public int hashCode() {

        // Kept consistent with equals: the same three fields feed Objects.hash, which also accepts
        // a null toId.
        return Objects.hash(toId,msg_seq_from,msg_seq_to);
    }

    @Override
    public String toString() {
        return "MsgDiscInfo{" +
                "id=" + id +
                ", msg_seq_from=" + msg_seq_from +
                ", msg_seq_to=" + msg_seq_to +
                ", toId='" + toId + '\'' +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsg_seq_from() {
        return this.msg_seq_from;
    }

    public void setMsg_seq_from(long msg_seq_from) {
        this.msg_seq_from = msg_seq_from;
    }

    public long getMsg_seq_to() {
        return this.msg_seq_to;
    }

    public void setMsg_seq_to(long msg_seq_to) {
        this.msg_seq_to = msg_seq_to;
    }

    public String getToId() {
        return this.toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }
}
