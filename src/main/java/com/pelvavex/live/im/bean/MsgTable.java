/*
 * Stored form of a message: the routing and ordering fields of OIMMsgBody plus a database id,
 * local_msg_id and send_state, but no message content. It can be built from an OIMMsg or an
 * OIMMsgBody, and OIMMsgBody(MsgTable) converts back by carrying local_msg_id into tid. setMsg_seq
 * only ever raises msg_seq, while every constructor assigns it directly.
 */
package com.pelvavex.live.im.bean;

/**
 * 消息表
 */
public class MsgTable {
    /**
     * Nullable Long; only the fourteen-argument constructor and setId assign it, and the other
     * constructors leave it null.
     */
    public Long id;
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
    public String local_msg_id;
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
     * 消息主体类型
     */
    public int type;
    /**
     * 扩展字段（自定义）
     */
    public String ext;
    /**
     * 消息发送状态
     */
    public int send_state;

    /**
     * Leaves every field at its default: null references and 0 numbers.
     */
    public MsgTable() {
    }

    /**
     * Leaves id null and leaves local_msg_id and send_state at their defaults, null and 0.
     */
    public MsgTable(String session_id, String msg_id, int version, String send_time, long msg_seq, int msg_scope,
            String msg_from, String msg_to, int msg_type, int type, String ext) {
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.msg_type = msg_type;
        this.type = type;
        this.ext = ext;
    }

    /**
     * Copies the body's fields and takes type from the caller, so msg must be non-null. The body's
     * tid, send_state and content are not copied, so local_msg_id stays null and send_state stays
     * 0.
     */
    public MsgTable(int type, OIMMsgBody msg) {
        this.type=type;
        this.session_id = msg.getSession_id();
        this.msg_id = msg.getMsg_id();
        this.version = msg.getVersion();
        this.send_time = msg.getSend_time();
        this.msg_seq = msg.getMsg_seq();
        this.msg_scope = msg.getMsg_scope();
        this.msg_from = msg.getMsg_from();
        this.msg_to = msg.getMsg_to();
        this.msg_type = msg.getMsg_type();
        this.ext = msg.getExt();
    }

    public MsgTable(OIMMsg msg) {
        // Uses the envelope's type and its body, so both msg and msg.getBody() must be non-null.
        this(msg.getType(), msg.getBody());
    }

    /**
     * Sets every field as given, including id, local_msg_id and send_state.
     */
    public MsgTable(Long id, String session_id, String msg_id, String local_msg_id,
            int version, String send_time, long msg_seq, int msg_scope, String msg_from,
            String msg_to, int msg_type, int type, String ext, int send_state) {
        this.id = id;
        this.session_id = session_id;
        this.msg_id = msg_id;
        this.local_msg_id = local_msg_id;
        this.version = version;
        this.send_time = send_time;
        this.msg_seq = msg_seq;
        this.msg_scope = msg_scope;
        this.msg_from = msg_from;
        this.msg_to = msg_to;
        this.msg_type = msg_type;
        this.type = type;
        this.ext = ext;
        this.send_state = send_state;
    }

    @Override
    public String toString() {
        return "TableMsg{" +
                "session_id='" + session_id + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", version=" + version +
                ", send_time='" + send_time + '\'' +
                ", msg_seq='" + msg_seq + '\'' +
                ", msg_scope=" + msg_scope +
                ", msg_from='" + msg_from + '\'' +
                ", msg_type=" + msg_type +
                ", isSend=" + send_state +
                '}';
    }

    /**
     * This is the only send_state value the class assigns by itself; other values come through a
     * constructor or setSend_state.
     */
    public void setSendFail(){
        // 1 表示发送失败
        send_state = 1;
    }

    public void setMsg_seq(long msg_seq) {
        // Keeps msg_seq from going down. With msg_seq 5, setMsg_seq(3) leaves 5 and setMsg_seq(7)
        // stores 7. Starting from the default 0, zero and negative values are ignored.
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

    public String getExt() {
        return this.ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSend_state() {
        return this.send_state;
    }

    /**
     * Writes any value directly, with no check; setSendFail is the shortcut for 1.
     */
    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public String getMsg_to() {
        return this.msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public String getLocal_msg_id() {
        return this.local_msg_id;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.local_msg_id = local_msg_id;
    }
}
