package com.pelvavex.live.im.bean;

/**
 * 上传token
 */
public class OIMUploadToken {
    /*过期时间*/
    public long expires;
    /*上传token*/
    public String token;
}
