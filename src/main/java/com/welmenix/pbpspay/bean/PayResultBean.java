/*
 * Groups a payment outcome as three strings: a status, an order number and a pay type. Each is
 * public with a getter and setter, with no defaults and no checks.
 */
package com.welmenix.pbpspay.bean;

public class PayResultBean extends BaseBean {

    public String status;
    public String orderNo;
    public String payType;

    public String getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
