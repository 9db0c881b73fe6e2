/*
 * Reply to an order result query, made of the common response fields plus an OtherInfo with the
 * order number, a numeric status and its text form, pay time and pay amount.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:查询缴费的结果,返回的参数
 */

public class QueryPayResultResBean extends BaseResponseBean {

    public OtherInfo otherInfo;

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing QueryPayResultResBean, as in
     * res.new OtherInfo().
     */
    public class OtherInfo extends BaseBean {

        public String orderNo;
        /**
         * A primitive int, so a status that was never set reads as 0, not null. orderStatusCn is a
         * separate field and is not derived from this one.
         */
        public int orderStatus;
        public String orderStatusCn;
        public String payTime;
        /**
         * payAmount and payTime are strings with no parsing in this class.
         */
        public String payAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusCn() {
            return orderStatusCn;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusCn(String orderStatusCn) {
            this.orderStatusCn = orderStatusCn;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
