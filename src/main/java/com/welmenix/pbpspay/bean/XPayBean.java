/*
 * Holds an order number and an xvalue string. The order accessors use the lower-case spelling
 * getorderNo/setorderNo, and nothing is checked.
 */
package com.welmenix.pbpspay.bean;

public class XPayBean extends BaseBean {

    public String orderNo;//获取下单的返回
    public String xvalue;//获取下单的返回

    public String getXvalue() {
        return xvalue;
    }

    public String getorderNo() {
        return orderNo;
    }

    public void setXvalue(String xvalue) {
        this.xvalue = xvalue;
    }

    public void setorderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
