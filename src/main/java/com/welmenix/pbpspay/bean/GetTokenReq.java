/*
 * Token request with an auth info string and an SDK version string. Both are public, null until
 * set, and neither is checked here.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:获取token时的请求实体类
 */

public class GetTokenReq extends BaseBean {

    //    签先登录成功的authinfo字段
    public String authInfo;
    public String paySDKVer;//sdk版本号

    public String getAuthInfo() {
        return authInfo;
    }

    public String getPaySDKVer() {
        return paySDKVer;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public void setPaySDKVer(String paySDKVer) {
        this.paySDKVer = paySDKVer;
    }
}
