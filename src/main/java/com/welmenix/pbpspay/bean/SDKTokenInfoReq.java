/*
 * Request for an SDK token, with an auth code and a client trace number supplied by the caller.
 * Header fields for channel, function code, function name and language are preset to fixed
 * defaults.
 */
package com.welmenix.pbpspay.bean;

public class SDKTokenInfoReq extends BaseBean {

    public String authCode;//云闪付获取到的
    /**
     * The header defaults come from field initializers, so every new instance already carries
     * them. A setter replaces a default, and null is accepted without any check.
     */
    public String h_accessChannel = "SDK";
    /**
     * Not filled in by this class, so it stays null unless the caller sets it before use.
     */
    public String h_clientTraceNo;//uuid
    public String h_menuCode = "getsdktoken";// 接口功能码 (如: getsdktoken)
    public String h_menuName = "获取SDK的token";//接口功能名称(如:获取SDK的token)
    /**
     * Any language string can be set here, and the accessors do not restrict it.
     */
    public String h_langCode = "zh_CN";//国际化语言代码 ( zh_CN/en_US/zh_TW )
    public String mp;//云转账用到，此处置空即可

    public String getAuthCode() {
        return authCode;
    }

    public String getH_accessChannel() {
        return h_accessChannel;
    }

    public String getH_clientTraceNo() {
        return h_clientTraceNo;
    }

    public String getH_langCode() {
        return h_langCode;
    }

    public String getH_menuCode() {
        return h_menuCode;
    }

    public String getH_menuName() {
        return h_menuName;
    }

    public String getMp() {
        return mp;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setH_accessChannel(String h_accessChannel) {
        this.h_accessChannel = h_accessChannel;
    }

    public void setH_clientTraceNo(String h_clientTraceNo) {
        this.h_clientTraceNo = h_clientTraceNo;
    }

    public void setH_langCode(String h_langCode) {
        this.h_langCode = h_langCode;
    }

    public void setH_menuCode(String h_menuCode) {
        this.h_menuCode = h_menuCode;
    }

    public void setH_menuName(String h_menuName) {
        this.h_menuName = h_menuName;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }
}
