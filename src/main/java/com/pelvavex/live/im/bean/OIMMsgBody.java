/*
 * Message body carrying session and message ids, the local id tid, version, send time, sequence,
 * scope, sender, receiver, type, content, ext and send_state. It converts from a stored MsgTable
 * row and feeds MsgTable's constructors. tid and local_msg_id are the same value under two names.
 * As in MsgTable, its msg_seq setter only raises the value.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;

/**
 * 消息父主体
 */
public class OIMMsgBody implements Serializable {
    public static final long serialVersionUID = 1L;
    /**
     * 会话id,唯一标识
     */
    public String session_id;
    /**
     * 消息uuid，唯一标识
     */
    public String msg_id;
    /**
     * 本地消息id，唯一标识
     */
    public String tid;
    /**
     * 消息版本
     */
    public int version;
    /**
     * 消息发送时间戳
     */
    public String send_time;
    /**
     * 消息编号，只增不减
     */
    public long msg_seq;
    /**
     * 消息作用域（定义接收范围）
     */
    public int msg_scope;
    /**
     * 消息发送者
     */
    public String msg_from;
    /**
     * 消息接受者
     */
    public String msg_to;
    /**
     * 消息类型
     */
    public int msg_type;
    /**
     * 消息内容
     */
    public OIMMsgContent msg;
    /***
     * 额外参数
     */
    public String ext;
    /**
     * 发送状态
     */
    public int send_state;

    public OIMMsgBody() {
    }

    /**
     * Sets neither msg_to nor tid; both stay null until their setters are called.
     */
    public OIMMsgBody(String session_id, String msg_id, int version, String send_time, long
            msg_seq,
                   int msg_scope, String msg_from, int msg_type, OIMMsgContent msg,String ext,int send_state) {
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_from = msg_from;
        this.msg_type = msg_type;
        this.msg = msg;
        this.ext = ext;
        this.send_state = send_state;
    }

    /**
     * Copies the row's fields and moves local_msg_id into tid. The msg content stays null because
     * the row has none. send_state is not copied, so it starts at 0 even when the row has it set
     * to 1.
     */
    public OIMMsgBody(MsgTable msgTable) {
        this.session_id = msgTable.getSession_id();
        this.msg_id = msgTable.getMsg_id();
        this.version = msgTable.getVersion();
        this.send_time = msgTable.getSend_time();
        this.msg_seq = msgTable.getMsg_seq();
        this.msg_scope = msgTable.getMsg_scope();
        this.msg_from = msgTable.getMsg_from();
        this.msg_to = msgTable.getMsg_to();
        this.msg_type = msgTable.getMsg_type();
        this.ext = msgTable.getExt();
        this.tid = msgTable.getLocal_msg_id();
    }

    public void setMsg_seq(long msg_seq) {
        // From msg_seq 10, setMsg_seq(4) is ignored and setMsg_seq(12) stores 12; constructors
        // assign msg_seq without this check.
        if (msg_seq>this.msg_seq){
            this.msg_seq = msg_seq;
        }
    }

    public String getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getSession_id() {
        return this.session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSend_time() {
        return this.send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public long getMsg_seq() {
        return this.msg_seq;
    }

    public int getMsg_scope() {
        return this.msg_scope;
    }

    public void setMsg_scope(int msg_scope) {
        this.msg_scope = msg_scope;
    }

    public String getMsg_from() {
        return this.msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public int getMsg_type() {
        return this.msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * The getter and setter for the msg field use the name msg_content, matching the label in
     * toString.
     */
    public OIMMsgContent getMsg_content() {
        return this.msg;
    }

    public void setMsg_content(OIMMsgContent msg) {
        this.msg = msg;
    }

    public int getSend_state() {
        return this.send_state;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMsg_to() {
        return this.msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    /**
     * Reads tid under the name MsgTable uses, so values move between tid and MsgTable.local_msg_id
     * unchanged.
     */
    public String getLocal_msg_id() {
        return this.tid;
    }

    public void setLocal_msg_id(String tid) {
        this.tid = tid;
    }

    @Override
    public String toString() {
        // The content is rendered by its own toString; tid, ext and send_state are not included.
        return "MsgBody{" +
                "session_id='" + session_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", version=" + version +
                ", send_time='" + send_time + '\'' +
                ", msg_seq='" + msg_seq + '\'' +
                ", msg_scope=" + msg_scope +
                ", msg_from='" + msg_from + '\'' +
                ", msg_to='" + msg_to + '\'' +
                ", msg_type=" + msg_type +
                ", msg_content=" + msg +
                '}';
    }
}
