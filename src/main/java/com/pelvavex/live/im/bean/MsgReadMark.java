/*
 * Holds one read marker for a message: sender msg_from, receiver msg_to and sequence number
 * msg_seq. The constructor sets all three, and they are exposed through getters and setters.
 */
package com.pelvavex.live.im.bean;

/**
 * 收到该消息后，标记为已读
 */
public class MsgReadMark {
    /**
     * 消息发送者
     */
    public String msg_from;
    /**
     * 消息接收者
     */
    public String msg_to;
    /**
     * 消息编号
     */
    public long msg_seq;

    public MsgReadMark(String msg_from, String msg_to, long msg_seq) {
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.msg_seq = msg_seq;
    }

    public String getMsg_from() {
        return this.msg_from;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public String getMsg_to() {
        return this.msg_to;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    /**
     * Takes an int, which is widened to the long field, so values beyond int range cannot be set
     * through this method.
     */
    public void setMsg_seq(int msg_seq) {
        this.msg_seq = msg_seq;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }
}
