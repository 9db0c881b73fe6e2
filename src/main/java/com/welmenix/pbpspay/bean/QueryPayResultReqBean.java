/*
 * Request for the outcome of an order, holding a channel type, order number, product number, sign
 * type and value, attached info and an item id, all as public Strings with accessors.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:主动查询
 */

public class QueryPayResultReqBean extends BaseBean {

    /**
     * ChannelType and OrderNo start with capitals, while their accessors give the properties
     * channelType and orderNo, so field-based and accessor-based code see different names.
     */
    public String ChannelType;
    public String OrderNo;
    public String prodNo;
    /**
     * Stored as given, and nothing here derives the signature from the other fields.
     */
    public String signType;
    public String signValue;
    /**
     * Spelled attchInfo in both the field and its accessors, so the property name is attchInfo.
     */
    public String attchInfo;
    public String itemId;//跟收费项有关

    public String getAttchInfo() {
        return attchInfo;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getProdNo() {
        return prodNo;
    }

    public String getSignType() {
        return signType;
    }

    public String getSignValue() {
        return signValue;
    }

    public void setAttchInfo(String attchInfo) {
        this.attchInfo = attchInfo;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }
}
