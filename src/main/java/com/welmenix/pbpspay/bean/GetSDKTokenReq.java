/*
 * Request holding a user name and an auth info string, both public with a getter and setter and
 * null until set.
 */
package com.welmenix.pbpspay.bean;

public class GetSDKTokenReq extends BaseBean {

    public String userName;
    public String authInfo;

    public String getUserName() {
        return userName;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
