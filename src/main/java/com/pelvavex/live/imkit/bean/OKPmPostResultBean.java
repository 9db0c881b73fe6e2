/*
 * Holds a send result whose msg field is returned by getMsgId.
 */
package com.pelvavex.live.imkit.bean;

public class OKPmPostResultBean {

    public String msg;
    /**
     * 返回消息的Id
     */
    public String getMsgId(){
        return msg;
    }
}
