/*
 * Serializable envelope that pairs an int message type with an OIMMsgBody. MsgTable(OIMMsg) reads
 * both to build a stored row.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;

/**
 * 消息主体
 */
public class OIMMsg implements Serializable {
    public static final long serialVersionUID = 1L;
    /**
     * 消息类型
     */
    public int type;
    /**
     * 消息体
     */
    public OIMMsgBody body;

    /**
     * Stores the body reference as passed, without checks.
     */
    public OIMMsg(int type, OIMMsgBody body) {
        this.type = type;
        this.body = body;
    }

    public OIMMsg() {
    }

    public OIMMsgBody getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public void setBody(OIMMsgBody body) {
        this.body = body;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // With a null body, the else branch prints "null" through string concatenation instead of
        // calling toString on it.
        if (body!=null){
            return "MsgParent{" +
                    "type=" + type +
                    ", body=" + body.toString() +
                    '}';
        }else {
            return "MsgParent{" +
                    "type=" + type +
                    ", body=" + body +
                    '}';
        }

    }
}
