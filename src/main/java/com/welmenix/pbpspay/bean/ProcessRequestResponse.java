/*
 * Reply whose otherInfo is a PayHtmlBean, adding those order fields to the common response fields.
 */
package com.welmenix.pbpspay.bean;

public class ProcessRequestResponse extends BaseResponseBean {
   public PayHtmlBean otherInfo;


    public PayHtmlBean getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(PayHtmlBean otherInfo) {
        this.otherInfo = otherInfo;
    }
}
