package com.pelvavex.live.imkit.maning.updatelibrary.http;

/*****
 * 进度监听
 */

public abstract class AbsFileProgressCallback {

    /*****
     * 开启下载
     * @param url
     */
    public abstract void onStart(String url);

    /*****
     * 下载进度
     * @param url
     * @param totalBytes
     * @param currentBytes
     * @param progress
     */
    public abstract void onProgress(String url,long totalBytes, long currentBytes, boolean progress);

    /*****
     * 下载完成
     */
    public abstract void onSuccess(String url,String downloadPath);

    /*****
     * 下载失败
     */
    public abstract void onFailed(String url);

    /*****
     * 取消下载
     */
    public abstract void onCancel(String url);
}
