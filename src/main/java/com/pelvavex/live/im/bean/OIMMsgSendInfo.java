/*
 * Carries one outgoing chat message: sender, target, session and message type codes, the content,
 * an ext string, and a local message id in tid. The sender is read from ZGLIMConstants.USER_ID
 * inside each constructor, so the current user id must be set before a message is built. One
 * constructor keeps a given local id, and the other creates a new one.
 */
package com.pelvavex.live.im.bean;

import com.pelvavex.live.im.util.ZGLIMConstants;

import java.io.Serializable;
import java.util.UUID;

/**
 * 消息发送体
 */
public class OIMMsgSendInfo implements Serializable {
    /**
     * 发送方的userid
     */
    public String msg_from;
    /**
     * 如果单聊填对方的userid,如果群聊填群id
     */
    public String msg_to;
    /**
     * 填群id
     */
    public String msg_to_ids;
    /**
     * msg的类型
     *
     * @see OIMMsgTypeEnum
     */
    public int msg_type;
    /**
     * 会话类型
     *
     * @see OIMSessionTypeEnum
     */
    public int type;
    /**
     * 消息内容
     */
    public OIMMsgContent msg;

    /**
     * 额外字段
     */
    public String ext;

    /**
     * 本地消息id
     */
    public String tid;

    /**
     * Keeps the caller's localMsgId as tid so the message keeps an id it already has.
     */
    public OIMMsgSendInfo(int type, String to, int msg_type, OIMMsgContent msg, String localMsgId, String ext) {
        this.msg_from = ZGLIMConstants.USER_ID;
        this.type = type;
        this.msg_to = to;
        // Both msg_to and msg_to_ids receive the same target id.
        this.msg_to_ids = to;
        this.msg_type = msg_type;
        this.msg = msg;
        this.tid = localMsgId;
        this.ext = ext;
    }

    public OIMMsgSendInfo(int type, String to, int msg_type, OIMMsgContent msg, String ext) {
        this.msg_from = ZGLIMConstants.USER_ID;
        this.type = type;
        this.msg_to = to;
        this.msg_to_ids = to;
        this.msg_type = msg_type;
        this.msg = msg;
        // A random UUID string gives each new message its own local id, for example of the form
        // 8-4-4-4-12 hex digits.
        this.tid = UUID.randomUUID().toString();
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Exposes tid under the name localMsgId; both names refer to the same value.
     */
    public String getLocalMsgId() {
        return tid;
    }

    public void setLocalMsgId(String tid) {
        this.tid = tid;
    }

    public OIMMsgContent getMsg() {
        return msg;
    }

    public void setMsg(OIMMsgContent msg) {
        this.msg = msg;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public String getMsg_to() {
        return msg_to;
    }

    public void setMsg_to(String msg_to) {
        this.msg_to = msg_to;
    }

    public String getMsg_to_ids() {
        return msg_to_ids;
    }

    public void setMsg_to_ids(String msg_to_ids) {
        this.msg_to_ids = msg_to_ids;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OIMMsgSendInfo{" +
                "msg_from='" + msg_from + '\'' +
                ", msg_to='" + msg_to + '\'' +
                ", msg_type=" + msg_type +
                ", type=" + type +
                ", msg=" + msg +
                ", ext='" + ext + '\'' +
                ", tid='" + tid + '\'' +
                '}';
    }
}
