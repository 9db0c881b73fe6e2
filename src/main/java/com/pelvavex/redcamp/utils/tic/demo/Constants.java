/*
 * APPID, USER_ID, USER_SIGN, T_ID and ROOM_ID are public non-final statics, so any code can
 * reassign them at run time.
 */
package com.pelvavex.redcamp.utils.tic.demo;

/**
 * 常量类
 */
public class Constants {
    public static int APPID = 0;
    public static String USER_ID = "demoone";
    public static String USER_SIGN = "YOUR_USER_SIGN";
    public static String T_ID = "demo_teacher";

    public static int ROOM_ID = 1600134;
}
