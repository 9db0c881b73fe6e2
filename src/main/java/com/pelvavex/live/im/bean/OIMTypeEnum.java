/*
 * Top-level message kinds; only CHAT messages are deduplicated and stored on receipt.
 */
package com.pelvavex.live.im.bean;

/**
 * 消息主体类型（OIMMsg.type）：1 为聊天消息
 */
public enum OIMTypeEnum {
    CHAT(1);

    public int type;

    OIMTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
