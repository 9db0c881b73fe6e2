/*
 * Holds four strings for an SDK request: an auth code, a phone number and two app ids. Each is
 * public with a getter and setter and stays null until set.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:选择支付渠道支付回调时的参数
 */

public class SDKInfoCriteria extends BaseBean {





    public String authCode;//授权码(扣款接口返回)
    /**
     * A plain string, and no phone number format is checked.
     */
    public String phoneNo;
    public String payAppId;//支付宝统一下单获取的订单号
    public String wxAppId;//微信统一下单获取的订单号


    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
