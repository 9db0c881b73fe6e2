/*
 * Ways a message can be sent.
 */
package com.pelvavex.live.im.bean;

/**
 * 发送方式：单聊、批量、群聊；desc 是聊天页地址里的路径段
 */
public enum OIMSendTypeEnum {
    PRIVATE("private"),
    BATCH("batch"),
    GROUP("group");

    public String desc;

    OIMSendTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
