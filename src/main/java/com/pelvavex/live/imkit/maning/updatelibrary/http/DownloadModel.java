/*
 * Groups the inputs of one file download: the source URL, the save path, request headers, a caller
 * tag, and the callback that receives start, progress, success, failure and cancel events. Fields
 * are public with matching getters and setters, and they hold whatever is assigned, including
 * null.
 */
package com.pelvavex.live.imkit.maning.updatelibrary.http;

import java.util.Map;

/*****
 * 下载模型
 */
public class DownloadModel {

    public String httpUrl;//下载路径
    public String downloadPath;//保存路径
    /**
     * The setter stores the given map reference itself, so later changes to that map are visible
     * here; nothing creates a default map.
     */
    public Map<String, String> headersMap;//Heads
    /**
     * This class only stores and returns the tag and never reads it.
     */
    public Object tag;//标签
    public AbsFileProgressCallback fileProgressCallback;//下载监听

    public String getDownloadPath() {

        return downloadPath;
    }

    public AbsFileProgressCallback getFileProgressCallback() {

        return fileProgressCallback;
    }

    public Map<String, String> getHeadersMap() {

        return headersMap;
    }

    public String getHttpUrl() {

        return httpUrl;
    }

    public Object getTag() {

        return tag;
    }

    public void setDownloadPath(String downloadPath) {

        this.downloadPath = downloadPath;
    }

    public void setFileProgressCallback(AbsFileProgressCallback fileProgressCallback) {

        this.fileProgressCallback = fileProgressCallback;
    }

    public void setHeadersMap(Map<String, String> headersMap) {

        this.headersMap = headersMap;
    }

    public void setHttpUrl(String httpUrl) {

        this.httpUrl = httpUrl;
    }

    public void setTag(Object tag) {

        this.tag = tag;
    }

}
