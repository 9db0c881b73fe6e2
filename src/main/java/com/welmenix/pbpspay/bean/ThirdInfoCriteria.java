/*
 * Bundles the identifiers for a channel request: authorization, token id, app ids, phone number,
 * user id, customer number and auth info, all public Strings with accessors.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:选择支付渠道支付回调时的参数
 */

public class ThirdInfoCriteria extends BaseBean {
    public String Authorization;//提交支付结果的时候需要此参数
    /**
     * tokenId and Authorization match the two fields of TokenOtherInfo, so values from a token
     * reply can be copied across one field at a time.
     */
    public String tokenId;//提交支付结果的时候需要此参数
    public String payAppId;//支付宝统一下单获取的订单号
    public String phoneNo;
    public String userId;
    public String customerNum;//客户编号
    public String wxAppId;//微信appID
    public String authInfo;

    /**
     * Maps to Authorization but exposes it as the property auth, not authorization.
     */
    public String getAuth() {
        return Authorization;
    }

    public void setAuth(String auth) {
        Authorization = auth;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getPayAppId() {
        return payAppId;
    }

    public void setPayAppId(String payAppId) {
        this.payAppId = payAppId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
