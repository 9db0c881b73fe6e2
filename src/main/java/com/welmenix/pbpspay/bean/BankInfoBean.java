/*
 * Carries an order request record as public Strings with getters and setters: ID, action,
 * signature, currency code, merchant and order numbers, amount, note, times, URL, pay type, an
 * extra param and a customer IP. It has every field of PayHtmlBean plus ID and mchtCustIP, but its
 * param accessors are spelled getParam/setParam, where PayHtmlBean uses getparam/setparam. The
 * nested ResultInfo holds an order number, status, paid amount and pay time. No field is validated
 * or derived, and all stay null until set.
 */
package com.welmenix.pbpspay.bean;

public class BankInfoBean  extends BaseBean {

    /**
     * The upper-case name gives the property ID through getID/setID, so renaming the field or its
     * accessors changes that property name.
     */
    public String ID;
    public String action;
    /**
     * Stored as given and not computed from the other fields here, so changing another field after
     * this one is set leaves it unchanged.
     */
    public String signData;
    public String curCode;
    public String merchantNo;
    public String orderAmount;
    public String orderNo;
    public String orderNote;
    /**
     * orderTime, orderTimeoutDate and orderAmount are plain strings, and no format is enforced on
     * them.
     */
    public String orderTime;
    public String orderTimeoutDate;
    public String orderUrl;
    public String payType;
    public String param;
    public String mchtCustIP;

    public String getAction() {
        return action;
    }

    public String getCurCode() {
        return curCode;
    }

    public String getID() {
        return ID;
    }

    public String getMchtCustIP() {
        return mchtCustIP;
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

    public String getParam() {
        return param;
    }

    public String getPayType() {
        return payType;
    }

    public String getSignData() {
        return signData;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMchtCustIP(String mchtCustIP) {
        this.mchtCustIP = mchtCustIP;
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

    public void setParam(String param) {
        this.param = param;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    /**
     * A non-static inner class that, unlike its outer class, does not extend BaseBean. Creating an
     * instance needs an enclosing BankInfoBean.
     */
    public class ResultInfo{
        /**
         * The fields start with capitals while the setters take lower-case parameters, so each
         * setter assigns without this. The accessors expose the properties orderNo, orderStatus,
         * payAmount and paytime.
         */
        public String OrderNo;
        public String OrderStatus;
        /**
         * PayAmount and Paytime are kept as text, with no parsing here.
         */
        public String PayAmount;
        public String Paytime;

        public String getOrderNo() {
            return OrderNo;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public String getPayAmount() {
            return PayAmount;
        }

        public String getPaytime() {
            return Paytime;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            OrderStatus = orderStatus;
        }

        public void setPayAmount(String payAmount) {
            PayAmount = payAmount;
        }

        public void setPaytime(String paytime) {
            Paytime = paytime;
        }
    }
}
