/*
 * Carries one OtherInfo bean in a public field with a setter; OtherInfo adds nothing to BaseBean.
 */
package com.welmenix.pbpspay.bean;

/**
 * 微信支付参数: 页面传来的OtherInfo
 */
public class WXPayResponse extends BaseBean {

    public OtherInfo otherInfo;

    public void setOtherInfo(OtherInfo otherInfo) {
        this.otherInfo = otherInfo;
    }

    public static class OtherInfo extends BaseBean {
    }
}
