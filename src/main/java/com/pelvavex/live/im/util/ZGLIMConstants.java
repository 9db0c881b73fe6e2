/*
 * Process-wide settings held in mutable static fields. They are written from outside, and every
 * string stays null until it is assigned.
 */
package com.pelvavex.live.im.util;

/**
 * SDK 运行期的全局参数
 */
public class ZGLIMConstants {
    public static boolean ENV_TEST = false;
    public static String APP_KEY;
    public static String APP_SECRET;
    public static String USER_ID;
    public static String USER_TOKEN;
    public static String PUSH_DEVICE;
    public static String PUSH_TOKEN;
    public static String IM_DOWNLOAD_DIR;
}
