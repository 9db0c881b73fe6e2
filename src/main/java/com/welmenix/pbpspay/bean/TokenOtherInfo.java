/*
 * Pairs an authorization string with a token id and is used as the otherInfo of GetTokenRes. Both
 * fields are public with accessors.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:用于传给银行验证时
 */

public class TokenOtherInfo extends BaseBean {
    /**
     * A capitalised field whose accessors expose it as the property authorization.
     */
    public String Authorization;
    public String tokenId;

    public String getAuthorization() {
        return Authorization;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
