/*
 * Channel reply made of the common response fields plus otherInfo as a plain string, which the
 * caller must interpret.
 */
package com.welmenix.pbpspay.bean;

/**
 * @描述:支付渠道返回的参数
 */

public class Payinfores extends BaseResponseBean {

    public String otherInfo;

    public String getOtherInfo() {
        return this.otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }
}
