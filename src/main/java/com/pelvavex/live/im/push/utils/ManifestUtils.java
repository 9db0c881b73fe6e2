/*
 * Reads one string from the application's manifest meta-data, returning null when it cannot be
 * read.
 */
package com.pelvavex.live.im.push.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvavex.live.im.util.ZGLLogUtils;

public class ManifestUtils {
    public static final String TAG = "ManifestUtils";

    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String value = null;
        ApplicationInfo applicationInfo;
        try {
            // Any failure is caught below and yields null, including an app with no meta-data,
            // where the bundle is null and getString throws; an empty value is logged but still
            // returned.
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = applicationInfo.metaData;
            value = metaData.getString(metaKey);
            if (TextUtils.isEmpty(value)) {
                ZGLLogUtils.e(TAG, String.format("AndroidManifest查询不到当前%s,请检查是否配置", metaKey));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
