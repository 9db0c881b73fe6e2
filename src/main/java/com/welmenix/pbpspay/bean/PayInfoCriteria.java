/*
 * Request for paying an order through a chosen channel, holding a product number, a list of
 * per-item details, a sign type and value, a notify URL, a MAC or IP string, authorization, user
 * id, bank account id, amount, a third-party order number and a WeChat app id. Each entry in
 * orderDetails is a PayOrderDetailBean with an item id, amount and sequence. Some accessors differ
 * from their field names: getAuth/setAuth reach Authorization, and two accessor pairs share
 * bankAccountId.
 */
package com.welmenix.pbpspay.bean;

import java.util.List;

/**
 * @描述:选择支付渠道支付回调时的参数
 */

public class PayInfoCriteria extends BaseBean {
    //    本地的orderno  原token的orderNo
    public String prodNo;
    //用户选择的支付的渠道
    public List<PayOrderDetailBean> orderDetails;
    /**
     * signType and signValue are stored as given, and no signature is built from the other fields
     * here, so a value set early is not refreshed when fields change later.
     */
    public String signType;
    public String signValue;
    //异步返回服务器地址
    public String asyncNotifyUrl;
    //    MacIP(MAC 地址或者 IP 地址)
    public String MacIP;
    //    签先登录成功的authinfo字段
    public String Authorization;
    //    手机号
    public String userID;
    //    跨境扣款时的银行卡的id
    public String bankAccountId;
    //缴费金额
    public String orderAmount;
    /**
     * Kept separate from prodNo, and neither is filled from the other.
     */
    public String thdid;//第三方订单号
    public String wxAppId;//微信appID

    public String getAsyncNotifyUrl() {
        return asyncNotifyUrl;
    }

    public void setAsyncNotifyUrl(String asyncNotifyUrl) {
        this.asyncNotifyUrl = asyncNotifyUrl;
    }

    /**
     * Exposes Authorization under the property name auth rather than authorization, so
     * accessor-based code sees auth while the public field keeps its capitalised name.
     */
    public String getAuth() {
        return Authorization;
    }

    public void setAuth(String auth) {
        Authorization = auth;
    }

    /**
     * This pair and getBankAccountId/setBankAccountId both read and write the same field, so a
     * write through either spelling is seen by both.
     */
    public String getBankAcountId() {
        return bankAccountId;
    }

    public void setBankAcountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getMacIP() {
        return MacIP;
    }

    public void setMacIP(String macIP) {
        MacIP = macIP;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSignValue() {
        return signValue;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up here. It is
     * null until set, and its order is whatever the caller supplied.
     */
    public List<PayOrderDetailBean> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<PayOrderDetailBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getThdid() {
        return thdid;
    }

    public void setThdid(String thdid) {
        this.thdid = thdid;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * A non-static inner class, so building one needs an existing PayInfoCriteria, as in
     * criteria.new PayOrderDetailBean().
     */
    public class PayOrderDetailBean extends BaseBean {
        //选中的支付渠道的收费项id
        public String itemId;
        /**
         * Text with no parsing, and nothing here checks that the item amounts add up to
         * orderAmount.
         */
        public String itemAmount;
        /**
         * A primitive int, so an unset sequence reads as 0 rather than null.
         */
        public int itemSeq;

        public String getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(String itemAmount) {
            this.itemAmount = itemAmount;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getItemSeq() {
            return itemSeq;
        }

        public void setItemSeq(int itemSeq) {
            this.itemSeq = itemSeq;
        }
    }
}
