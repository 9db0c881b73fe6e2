/*
 * Holds the content part of one chat message: text, a local file path still to upload, uploaded
 * media details (URL, name, md5, size, dimensions, orientation, duration, cover), and the ids that
 * tie it to a session and a local message. Three constructors fill different subsets: one for
 * outgoing content, one after an upload, and one for every column at once. Equality depends only
 * on msg and sendFilePath.
 */
package com.pelvavex.live.im.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 消息内容中的msg字段
 */
public class OIMMsgContent implements Serializable {

    public static final long serialVersionUID = 1L;

    // 自增id
    public Long id;
    // 消息id
    public String msg_id;
    // 会话id
    public String session_id;
    public String local_msg_id;//本地消息id
    public String msg;
    /**
     * 发送还未上传的文件路径
     */
    public String sendFilePath;
    public String name;
    public String md5;
    public String url;
    public String thumb_url;
    public String ext;
    public int w;
    public int h;
    public long size;
    public String downloadPath;
    public long dur;
    public String cover_url;
    /**
     * 图片旋转角度,只有image类型存在
     */
    public int orientation;

    /**
     * @param path  可以是音频、文件等的本地路径,也可以是文本的真实内容
     * @param isMsg path是否是文本的真实内容
     */
    public OIMMsgContent(String path, boolean isMsg) {
        // The flag decides which single field receives the string: msg for text, sendFilePath for
        // a media path; the other one stays null.
        if (isMsg) {
            this.msg = path;
        } else {
            this.sendFilePath = path;
        }
    }

    /**
     * 上传成功后创建
     *
     * @param url       文件上传到服务器的地址
     * @param mediaInfo 媒体信息
     * @param Ext       ext字段
     */
    public OIMMsgContent(String url, MediaInfo mediaInfo, String Ext) {
        // url is set even when mediaInfo is null; in that case name, md5, ext, size, dimensions
        // and orientation keep their defaults (null or 0).
        this.url = url;
        if (mediaInfo != null) {
            this.name = mediaInfo.name;
            this.md5 = mediaInfo.md5;
            this.ext = mediaInfo.ext;
            this.w = mediaInfo.width;
            this.h = mediaInfo.height;
            this.size = mediaInfo.size;
            // The Ext argument is not read; ext comes from mediaInfo.ext, or stays null without
            // mediaInfo.
            this.orientation = mediaInfo.orientation;
        }
    }

    /**
     * Sets every field from its argument with no checks, so nulls and zeros are stored as given.
     */
    public OIMMsgContent(Long id, String msg_id, String session_id, String local_msg_id, String msg, String sendFilePath, String name, String md5, String url, String thumb_url, String ext, int w, int h, long size, String downloadPath, long dur, String cover_url, int orientation) {
        this.id = id;
        this.msg_id = msg_id;
        this.session_id = session_id;
        this.local_msg_id = local_msg_id;
        this.msg = msg;
        this.sendFilePath = sendFilePath;
        this.name = name;
        this.md5 = md5;
        this.url = url;
        this.thumb_url = thumb_url;
        this.ext = ext;
        this.w = w;
        this.h = h;
        this.size = size;
        this.downloadPath = downloadPath;
        this.dur = dur;
        this.cover_url = cover_url;
        this.orientation = orientation;
    }

    /**
     * Leaves every field at its default (null, 0 or false) for callers that fill the fields
     * afterwards.
     */
    public OIMMsgContent() {

    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public long getDur() {
        return dur;
    }

    public void setDur(long dur) {
        this.dur = dur;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocal_msg_id() {
        return local_msg_id;
    }

    public void setLocal_msg_id(String local_msg_id) {
        this.local_msg_id = local_msg_id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getSendFilePath() {
        return sendFilePath;
    }

    public void setSendFilePath(String sendFilePath) {
        this.sendFilePath = sendFilePath;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    /**
     * Two contents are equal when their msg and sendFilePath match, with nulls allowed; ids, url,
     * md5, sizes and the other fields are ignored. For example, two text contents with msg "hi"
     * and no file path are equal even if their msg_id values differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than instanceof, so a subclass instance never equals an
        // OIMMsgContent.
        if (o == null || OIMMsgContent.class != o.getClass()) return false;
        OIMMsgContent msgContent = (OIMMsgContent) o;
        return Objects.equals(msg, msgContent.msg) &&
                Objects.equals(sendFilePath, msgContent.sendFilePath)
                ;
    }

    @Override
    public int hashCode() {
        // The hash is built from msg and md5.
        return Objects.hash(msg, md5);
    }

    @Override
    public String toString() {
        return "OIMMsgContent{" +
                "id=" + id +
                ", msg_id='" + msg_id + '\'' +
                ", session_id='" + session_id + '\'' +
                ", local_msg_id='" + local_msg_id + '\'' +
                ", msg='" + msg + '\'' +
                ", sendFilePath='" + sendFilePath + '\'' +
                ", name='" + name + '\'' +
                ", md5='" + md5 + '\'' +
                ", url='" + url + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", ext='" + ext + '\'' +
                ", w=" + w +
                ", h=" + h +
                ", size=" + size +
                ", downloadPath='" + downloadPath + '\'' +
                ", dur=" + dur +
                ", cover_url='" + cover_url + '\'' +
                ", orientation=" + orientation +
                '}';
    }
}
