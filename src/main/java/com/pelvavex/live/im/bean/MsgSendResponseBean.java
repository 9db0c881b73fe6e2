/*
 * Fields of a send-result reply: tid, session_id, msg_id and send_time, all kept as strings.
 */
package com.pelvavex.live.im.bean;

/**
 * 消息发送后的回调实体类
 */
public class MsgSendResponseBean {
    public String tid;
    public String session_id;
    public String msg_id;
    public String send_time;
}
