/*
 * Plain holder for a media file's name, duration, width, height, size, md5, extension and
 * orientation, all filled at once by its only constructor.
 */
package com.pelvavex.live.im.bean;

/**
 * 媒体文件信息
 */
public class MediaInfo {

    /**
     * 文件名
     */
    public String name;
    /**
     * 时长
     */
    public long duration;
    /**
     * 宽度
     */
    public int width;
    /**
     * 高度
     */
    public int height;
    /**
     * 文件大小
     */
    public long size;
    /**
     * md5 串
     */
    public String md5;
    /**
     * 文件后缀，eg:jpg
     */
    public String ext;
    /**
     * 方向
     */
    public int orientation;

    /**
     * Assigns each argument to the field of the same name with no checks, so nulls and negative
     * sizes are stored as given.
     */
    public MediaInfo(String name, long duration, int width, int height, long size, String md5, String ext, int orientation) {
        this.name = name;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.size = size;
        this.md5 = md5;
        this.ext = ext;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        // name and orientation are left out of this text.
        return "MediaInfo{" +
                "duration=" + duration +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", md5='" + md5 + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
