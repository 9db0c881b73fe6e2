/*
 * Gathers file helpers: a byte count rendered with binary units, streaming an OkHttp body into a
 * file, and asking the media scanner to index a file.
 */
package com.pelvavex.live.im.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * 文件大小格式化、下载写盘、媒体库通知
 */
public class ZGLUtils {

    /**
     * 1023 -> "1023B", 2048 -> "2.00KB", 3145728 -> "3.00MB"
     */
    public static String getFormattedSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Rounding to two places can reach the next unit's threshold: 1048575 bytes is
            // 1023.999 KB and prints as "1024.00KB". Negative sizes take the first branch, for
            // example "-5B".
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    public static boolean writeResponseBodyToDisk(File file, ResponseBody body) {
        if (file == null || body == null) {
            return false;
        }
        // The file is overwritten, not appended to. Both streams close on every path, and a
        // failure partway can leave a partial file behind while false is returned.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (Exception e) {
            ZGLLogUtils.e("ZGLUtils", "writeResponseBodyToDisk " + e);
            return false;
        }
    }

    /**
     * 通知媒体库扫描新文件
     */
    public static void sendBroadcast(Context context, String fileName, File file) {
        if (context == null || file == null) {
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
