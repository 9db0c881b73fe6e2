/*
 * Builds absolute paths for directories under the app's private files and cache directories,
 * creating each on demand and ending every result with the separator so a file name can be
 * appended.
 */
package com.welmenix.pbpspay.util;

import com.welmenix.pbpspay.BaseDemoApplication;

import java.io.File;

/**
 * SDK的文件目录, 都在应用自己的目录下, 以"/"结尾
 */
public class PathUtil {

    public static String getBasePath() {
        return dir(BaseDemoApplication.getContext().getFilesDir());
    }

    public static String getCacheDir() {
        return dir(BaseDemoApplication.getContext().getCacheDir());
    }

    public static String getImageDir() {
        return dir(new File(BaseDemoApplication.getContext().getFilesDir(), "images"));
    }

    private static String dir(File dir) {
        // mkdirs also creates missing parents.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
