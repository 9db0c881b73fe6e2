/*
 * Token reply made of the common response fields plus a user id and a token string, both public
 * with accessors and null until set.
 */
package com.welmenix.pbpspay.bean;

public class SDKTokenInfoRes extends BaseResponseBean{

    public String userId;
    public String xishiToken;

    public String getUserId() {
        return userId;
    }

    public String getXishiToken() {
        return xishiToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setXishiToken(String xishiToken) {
        this.xishiToken = xishiToken;
    }
}
