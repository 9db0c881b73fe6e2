/*
 * Builds a MediaInfo for a local file. It takes the name and extension from the file name, pixel
 * size from a bounds-only decode for images, and duration from MediaMetadataRetriever for AV. It
 * also reads the file length and an MD5 digest. A null or missing file gives null.
 */
package com.pelvavex.live.im.util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 读取本地媒体文件的信息（大小、md5、后缀、宽高、时长）
 */
public class ZGLMediaUtils {

    public static MediaInfo getMediaInfo(File file, MediaTypeEnum typeEnum) {
        if (file == null || !file.exists()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot: "a.tar.gz" gives "gz", "readme" gives "",
        // and ".nomedia" gives "nomedia".
        String ext = dot >= 0 ? name.substring(dot + 1) : "";
        int width = 0;
        int height = 0;
        long duration = 0;
        if (typeEnum == MediaTypeEnum.IMAGE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; for a
            // file that can't be decoded they come back as -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            width = options.outWidth;
            height = options.outHeight;
        } else if (typeEnum == MediaTypeEnum.AV) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration metadata is a millisecond count as text; if it is absent or reading
                // fails, the duration stays 0 and the failure is logged.
                duration = d == null ? 0 : Long.parseLong(d);
            } catch (Exception e) {
                ZGLLogUtils.e("ZGLMediaUtils", "getMediaInfo " + e);
            } finally {
                try {
                    // The retriever is released on every path, and any error while releasing it is
                    // swallowed.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        // Width, height and duration keep 0 for types other than IMAGE and AV, but md5 still reads
        // the whole file for every type.
        return new MediaInfo(name, duration, width, height, file.length(), md5(file), ext, 0);
    }

    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking to 0..255 makes each byte print as exactly two lowercase hex digits,
                // which gives a 32-character digest.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any read or digest error returns an empty string instead of throwing.
            return "";
        }
    }
}
