package com.pelvavex.live.imkit.util;

/**
 * UI 组件常量
 */
public class KitConstants {
    /**
     * 消息文本里的网址
     */
    public static final String URL_REGEX = "(https?://|www\\.)[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]";
}
