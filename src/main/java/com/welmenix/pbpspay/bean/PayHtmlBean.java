/*
 * Serves as the otherInfo payload of ProcessRequestResponse, holding action, signature, currency,
 * merchant and order numbers, amount, note, times, URL, pay type and an extra param as public
 * Strings. Nothing is validated or combined, and each field stays null until set.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:网关的请求信息
 */

public class PayHtmlBean extends BaseBean {

    /**
     * Stored as text only, and this class never acts on it.
     */
    public String action;
    /**
     * Kept as given and not recomputed when other fields change, so it reflects only the values it
     * was made for.
     */
    public String signData;
    public String curCode;
    public String merchantNo;
    public String orderAmount;
    public String orderNo;
    public String orderNote;
    public String orderTime;
    public String orderTimeoutDate;
    /**
     * orderUrl, orderTime and orderTimeoutDate are plain strings with no format enforced.
     */
    public String orderUrl;
    public String payType;
    public String param;

    public String getAction() {
        return action;
    }

    public String getSignData() {
        return signData;
    }

    public String getCurCode() {
        return curCode;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderTimeoutDate() {
        return orderTimeoutDate;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Spelled getparam/setparam here, unlike getParam/setParam in BankInfoBean, so code copying
     * values between the two must call each class's own spelling or use the public field directly.
     */
    public String getparam() {
        return param;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderTimeoutDate(String orderTimeoutDate) {
        this.orderTimeoutDate = orderTimeoutDate;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setparam(String param) {
        this.param = param;
    }
}
