/*
 * Tracks one file download: remote URL, local path, name, total and downloaded sizes, a nullable
 * id and three free extension strings. Identity is fileUrl alone, so beans for the same URL are
 * equal whatever their progress or path. isDownloaded compares the two size counters to report
 * completion.
 */
package com.pelvavex.live.im.bean;

import java.util.Objects;

/**
 * 文件下载实体类
 */
public class OIMFileDownloadBean {
    /**
     * Null until assigned by the nine-argument constructor or setId.
     */
    public Long id;
    /**
     * 文件名称
     */
    public String fileName;
    /**
     * 服务器路径
     */
    public String fileUrl;
    /**
     * 本地文件路径
     */
    public String filePath;
    /**
     * 文件总大小
     */
    public long totalLength;
    /**
     * 已下载大小
     */
    public long downloadedLength;
    /**
     * Sets every field as given, including progress and the three extension fields.
     */
    public OIMFileDownloadBean(Long id, String fileName, String fileUrl, String filePath,
                           long totalLength, long downloadedLength, String ext1, String ext2,
                           String ext3) {
        this.id = id;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.totalLength = totalLength;
        this.downloadedLength = downloadedLength;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
    }
    public OIMFileDownloadBean() {
    }
    /**
     * Leaves id and the extension fields null and downloadedLength at 0.
     */
    public OIMFileDownloadBean(String fileName, String fileUrl, String filePath,
                           long totalLength) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.totalLength = totalLength;
    }
    /**
     * 扩展字段1
     */
    public String ext1;
    /**
     * 扩展字段2
     */
    public String ext2;
    /**
     * 扩展字段3
     */
    public String ext3;
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getFileName() {
        return this.fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getFileUrl() {
        return this.fileUrl;
    }
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    public String getFilePath() {
        return this.filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public long getTotalLength() {
        return this.totalLength;
    }
    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }
    public long getDownloadedLength() {
        return this.downloadedLength;
    }
    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }
    public String getExt1() {
        return this.ext1;
    }
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
    public String getExt2() {
        return this.ext2;
    }
    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }
    public String getExt3() {
        return this.ext3;
    }
    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OIMFileDownloadBean.class != o.getClass()) return false;
        OIMFileDownloadBean bean = (OIMFileDownloadBean) o;

        // Only fileUrl decides equality. This side's fileUrl must be non-null, and a null fileUrl
        // on the other side yields false.
        return fileUrl.equals(bean.fileUrl);
    }

    @Override
    public int hashCode() {

        // Hashes the same single field as equals, so equal beans share a hash; Objects.hash
        // accepts a null fileUrl.
        return Objects.hash( fileUrl);
    }

    /**
     * 判断文件是否下载完成
     */
    public boolean isDownloaded(){
        // totalLength 1000 with downloadedLength 1000 or more returns true, and with 999 returns
        // false. With both at 0, as after the no-argument constructor or the four-argument one
        // given totalLength 0, it already returns true.
        return downloadedLength>=totalLength;
    }

    @Override
    public String toString() {
        return "OIMFileDownloadBean{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", totalLength=" + totalLength +
                ", downloadedLength=" + downloadedLength +
                ", ext1='" + ext1 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                '}';
    }
}
