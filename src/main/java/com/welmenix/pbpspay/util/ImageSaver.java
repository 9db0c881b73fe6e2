/*
 * Writes a bitmap as PNG to the given path and returns that path; an IOException from opening or
 * closing the stream yields null.
 */
package com.welmenix.pbpspay.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把位图存为PNG文件, 返回文件路径, 失败时返回null
 */
public class ImageSaver {

    public static String saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}
