package com.selbemex.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.selbemex.webrtc.RTCManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Helpers of the SDK: user agent, hashes, asset copies, device kind, address checks, tips and
 * error reports.
 */
public class VCUtil {
    public static final String TAG = "VCUtil";
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(:\\d{1,5})?$");
    private static final int MAX_NAME_LENGTH = 8;

    public interface AuthorizeCallBack {
        void authorized();

        void unauthorized();
    }

    /** "<device type>/<version> (<model>; Android <release>; <OEM>)", from the values the app set on RTCManager. */
    public static String getUserAgent() {
        // The "; <OEM>" part is left out when OEM is null or empty.
        return RTCManager.DEVICE_TYPE + "/" + RTCManager.VERSION_NAME + " (" + Build.MODEL + "; Android "
                + Build.VERSION.RELEASE + (RTCManager.OEM == null || RTCManager.OEM.isEmpty() ? "" : "; " + RTCManager.OEM) + ")";
    }

    public static String MD5(String str) {
        return MD5Utils.MD5(str);
    }

    /** Copies an asset into the files dir once; a missing asset is logged and skipped. */
    public static void copyAssetsFileToFilesDir(Context context, String fileName) {
        File target = new File(context.getFilesDir(), fileName);
        // An existing file is never overwritten, so a changed asset is not copied again.
        if (target.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(fileName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "copy asset " + fileName + " failed: " + e);
            // A partial copy is deleted, so the exists() check lets a later call try again.
            target.delete();
        }
    }

    public static boolean isTVorPad(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // TV mode counts before screen size is looked at.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        // The masked size values are ordered, so both large and xlarge layouts pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The SDK's licence check. No licence server can be reached from here, so the device is
     * reported unauthorized.
     */
    public static void checkAuthorize(Context context, AuthorizeCallBack callBack) {
        callBack.unauthorized();
    }

    /** A participant's name for a small tile: long names are cut and end in "...". */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        // A name of exactly 8 characters stays whole. "ABCDEFGHIJ" becomes "ABCDEFGH...".
        return name.length() > MAX_NAME_LENGTH ? name.substring(0, MAX_NAME_LENGTH) + "..." : name;
    }

    /** Opens (truncating) the AEC dump file in the app's files dir and hands its descriptor over, or -1. */
    public static int getAecDumpFileFD() {
        File file = new File(RTCManager.getInstance().context.getFilesDir(), "audio.aecdump");
        try {
            // detachFd hands the raw descriptor to the caller, who must close it. MODE_TRUNCATE
            // empties an earlier dump.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE).detachFd();
        } catch (IOException e) {
            Log.e(TAG, "open aec dump file failed", e);
            return -1;
        }
    }

    /** Texts shown for the server's disconnect reasons. */
    public static Map<String, String> getTipsMessageMap() {
        // A new map is built on every call. Keys must equal the server's reason text exactly, case
        // included.
        Map<String, String> tips = new HashMap<>();
        tips.put("Conference terminated by another participant", "会议已被主持人结束");
        tips.put("Disconnected by another participant", "您已被移出会议");
        tips.put("Conference host ended the conference with a DTMF command", "会议已结束");
        tips.put("Call disconnected", "通话已断开");
        tips.put("network disconnect", "网络异常，通话断开");
        return tips;
    }

    public static boolean isIPAddress(String address) {
        if (address == null) {
            return false;
        }
        String host = address.startsWith("sip:") ? address.substring(4) : address;
        return IPV4.matcher(host).matches();
    }

    public static void reportError(int level, String apiServer, String account, String displayName, String conference, String func, String errMsg) {
        // level is an android.util.Log priority such as Log.ERROR.
        Log.println(level, TAG, "server:" + apiServer + " account:" + account + " name:" + displayName + " conference:" + conference
                + " " + func + ": " + errMsg);
    }

    public static void reportError(int level, String apiServer, String account, String displayName, String conference, String func, int code, String errMsg) {
        // The code goes in front of the message: 404 with "not found" logs "func: 404 not found".
        reportError(level, apiServer, account, displayName, conference, func, code + " " + errMsg);
    }
}
