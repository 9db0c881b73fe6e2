/*
 * Holds the server address and the request paths that OIMApi's Retrofit annotations use. Each path
 * is VERSION plus an endpoint name with no leading slash, so Retrofit resolves it against HOST;
 * login, for example, becomes HOST followed by v1/user. The two history-message paths are the same
 * string.
 */
package com.pelvavex.live.im.api;

/**
 * Api相关的域名地址,路径
 */
public class OIMAPIConstants {
    /**
     * 当前版本号
     */
    public final static String VERSION = "v1/";
    public final static String API = "api/";
    /**
     * Not final, so it can be reassigned at runtime. OIMRetrofitManager reads it only when it
     * builds its Retrofit, so a new value takes effect after reset() and the next getInstance
     * call. It must end with a slash for the relative paths to resolve.
     */
    public static String HOST = "http://test-im.im-service.example:8080/"; // 测试Host地址


    /**
     * 用户类相关接口
     */
    public interface IM {
        /**
         * 单点登陆
         */
        String login = VERSION + "user";
        /**
         * 获取uptoken
         */
        String uploadToken = VERSION + "uploadToken";
        /**
         * 推送注册
         */
        String pushRegister = VERSION + "devices/register";
        /**
         * 推送反注册
         */
        String pushUnregister = VERSION + "devices/unregister";
        /**
         * 获取会话未读信息
         */
        String getSessionUnreadMsg = VERSION + "getSessionUnreadMsg";
        /**
         * 获取会话未读计数
         */
        String getSessionUnreadTotalCount = VERSION + "getUserUnreadNumber";
        /**
         * 最近会话列表
         */
        String getRecentSessions = VERSION + "getRecentSessions";
        /**
         * 置顶
         */
        String setSessionTop = VERSION + "setSessionTop";
        /**
         * 取消置顶
         */
        String cancelSessionTop = VERSION + "cancelSessionTop";
        /**
         * 获取历史消息
         */
        String getSessionHistoryMsg = VERSION + "getSessionHistoryMsg";
        /**
         * 批量获取历史消息-从最新消息开始获取
         */
        String getSessionHistoryMsgFromLast = VERSION + "getSessionHistoryMsg";
        /**
         * 发送普通消息
         */
        String sendMsg = VERSION + "sendMsg";
        /**
         * 发送批量消息
         */
        String sendBatchMsg = VERSION + "sendBatchMsg";
        /**
         *  标记会话为已读
         */
        String markMsgRead = VERSION + "markMsgRead";
        /**
         *  获取服务端配置
         */
        String getServerSettings = VERSION + "settings";
    }
}
