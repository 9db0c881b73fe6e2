/*
 * Token reply made of the common response fields plus an otherInfo of type TokenOtherInfo, which
 * carries the authorization and the token id.
 */
package com.welmenix.pbpspay.bean;

public class GetTokenRes extends BaseResponseBean {

    public TokenOtherInfo otherInfo;

    public TokenOtherInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(TokenOtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }
}
