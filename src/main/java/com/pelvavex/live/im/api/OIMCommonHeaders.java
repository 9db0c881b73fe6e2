package com.pelvavex.live.im.api;

import android.content.Context;
import android.os.Build;

import com.pelvavex.live.im.util.ZGLDeviceUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLSHA1;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

/**
 * 公共Headers
 */
public class OIMCommonHeaders {
    //<editor-fold desc="全局参数">
    /**
     * 公共参数
     */
    public static HashMap<String, String> sCommonHeaders = new HashMap<>();
    //</editor-fold>

    //<editor-fold desc="public static method">

    /**
     * 获取公用参数
     */
    public static HashMap<String, String> getCommonHeaders(Context context) {
        // The checksum is SHA-1 over appSecret + nonce + curtime, with time as decimal millis. For
        // example, secret S, nonce N and 1700000000000 hash "SN1700000000000", so the server must
        // see the same curtime and nonce headers.
        long time = System.currentTimeMillis();
        String nonce = UUID.randomUUID().toString();
        String appkey = ZGLIMConstants.APP_KEY;
        String appSecret = ZGLIMConstants.APP_SECRET;
        String checkSum = null;
        try {
            // If UTF-8 is unsupported the exception is swallowed and checksum stays null; UTF-8 is
            // always available on Android.
            checkSum = new ZGLSHA1().getDigestOfString((appSecret + nonce + time).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        // Every call overwrites the same keys in the shared static map, so calls hold its lock
        // while filling and copying it. Returning a copy keeps each request's headers from
        // changing afterwards.
        synchronized (sCommonHeaders) {
            sCommonHeaders.put("curtime", String.valueOf(time));
            sCommonHeaders.put("nonce", nonce);
            sCommonHeaders.put("appkey", appkey);
            sCommonHeaders.put("checksum", checkSum);
            sCommonHeaders.put("zgl-clientversion", "1.0.3");
            sCommonHeaders.put("zgl-systemtype", "Android");
            sCommonHeaders.put("zgl-systemversion", String.valueOf(Build.VERSION.RELEASE));
            sCommonHeaders.put("zgl-phonekey", ZGLDeviceUtils.getUniqueId(context));
            sCommonHeaders.put("zgl-phonetype", ZGLDeviceUtils.getPhoneType());
            sCommonHeaders.put("zgl-resolution", ZGLDeviceUtils.getScreenWidth(context) + "x" + ZGLDeviceUtils.getScreenHeight(context));
            // The returned map is a snapshot; editing it does not touch sCommonHeaders.
            return new HashMap<>(sCommonHeaders);
        }
    }
    //</editor-fold>
}
