/*
 * Media kinds, each carrying a numeric type code from 1 to 3, exposed through getType, and a
 * Chinese description.
 */
package com.pelvavex.live.im.bean;

/**
 * 媒体类型枚举
 */
public enum MediaTypeEnum {
    /**
     * 音视频
     */
    AV(1,"音视频类型"),
    /**
     * 图片
     */
    IMAGE(2,"图片类型"),
    /**
     * 文件
     */
    FILE(3,"文件类型");


    public int type;
    public String desc;
    MediaTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }
}
