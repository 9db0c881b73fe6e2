/*
 * Carries an outgoing private message: recipient id, content item list and room number. All three
 * are set in the constructor but stay public and mutable.
 */
package com.pelvavex.live.imkit.bean;

import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;

import java.util.List;

/**
 * 消息发送的
 */
public class OKPmPostBean {

    public String msg_to;
    public List<ZGLMqttContentDataBean> content;
    public String room_num;

    public OKPmPostBean(String msg_to,List<ZGLMqttContentDataBean> content,String room_num){
        this.msg_to=msg_to;
        this.content=content;
        this.room_num=room_num;
    }
}
