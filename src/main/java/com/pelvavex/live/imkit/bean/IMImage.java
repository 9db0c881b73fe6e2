/*
 * Holds one chat image's URL and pixel size, plus an id that is set after construction; check()
 * reports whether it can be viewed.
 */
package com.pelvavex.live.imkit.bean;

import android.text.TextUtils;

/**
 * 聊天中的一张图片（大图地址、宽高、所属消息 id）
 */
public class IMImage {
    public String url;
    public int width;
    public int height;
    public String id;

    public IMImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 有地址才能查看
     */
    public boolean check() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Maps images to their URLs index by index; null gives null, and an empty array gives an empty
     * array.
     */
    public static String[] getImagePath(IMImage[] images) {
        if (images == null) {
            return null;
        }
        String[] paths = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            paths[i] = images[i].url;
        }
        return paths;
    }
}
