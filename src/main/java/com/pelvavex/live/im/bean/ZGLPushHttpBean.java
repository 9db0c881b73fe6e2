/*
 * Holds the accid, device, device_token and pkg strings, all set together through the single
 * constructor.
 */
package com.pelvavex.live.im.bean;

public class ZGLPushHttpBean {

    public String accid;
    public String device;
    public String device_token;
    public String pkg;

    public ZGLPushHttpBean(String accid, String device, String device_token, String pkg) {
        this.accid = accid;
        this.device = device;
        this.device_token = device_token;
        this.pkg = pkg;
    }
}
