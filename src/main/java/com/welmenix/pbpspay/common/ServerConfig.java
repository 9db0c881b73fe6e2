/*
 * Static server settings, all starting from the PAY_TEST environment, with empty appId and
 * channel.
 */
package com.welmenix.pbpspay.common;

import com.bangcle.andJni.JniLib1630566668;

/**
 * env, baseUrl and htmlUrl are separate fields, so assigning env alone leaves the two URL strings
 * unchanged.
 */
public class ServerConfig {


    /**
     * 服务器配置
     */
    public static Env env = Env.PAY_TEST;
    /**
     * 服务器IP 前缀
     */

    public static String baseUrl = Env.PAY_TEST.baseUrl;

    /**
     * 服务器html 前缀
     */
    public static String htmlUrl = Env.PAY_TEST.htmlUrl;

    /**
     * App ID
     */
    public static String appId = "";

    /**
     * 渠道
     */
    public static String channel = "";

    public static boolean isReady() {
        return JniLib1630566668.cZ(399);
    }

}
