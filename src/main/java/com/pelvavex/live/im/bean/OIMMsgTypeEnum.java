/*
 * Numeric message content types with readable names; type matches the msg_type values the
 * processor compares.
 */
package com.pelvavex.live.im.bean;

/**
 * 消息内容类型
 */
public enum OIMMsgTypeEnum {
    /**
     * Only TEXT is sent without a file; every other type is uploaded first.
     */
    TEXT(1, "text"),
    IMAGE(2, "image"),
    AUDIO(3, "audio"),
    VIDEO(4, "video"),
    FILE(5, "file");

    public int type;
    public String desc;

    OIMMsgTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
