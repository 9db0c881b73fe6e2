// Stand-in for Tencent X5/TBS (not served). There is no X5 core to download or start, so the init
// calls report at once; openFileReader hands the file on to Android's own viewer (ACTION_VIEW).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean enable) {
    }

    /**
     * The listener is dropped, so no X5 core download or install progress ever reaches it.
     */
    public static void setTbsListener(TbsListener listener) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            // isX5 is fixed at false here, unlike the real SDK, which passes true once its X5 core
            // has loaded.
            callback.onViewInitFinished(false);
        }
    }

    public static int openFileReader(Context context, String filePath, HashMap<String, String> params, ValueCallback<String> callback) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            if (callback != null) {
                callback.onReceiveValue("openFileReader open in system viewer");
            }
            return 1;
        } catch (Exception e) {
            if (callback != null) {
                callback.onReceiveValue("openFileReader failed " + e);
            }
            return -1;
        }
    }
}
