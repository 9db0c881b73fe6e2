/*
 * Sets up the IM kit at application start. init keeps the application as the shared static
 * context, starts the Tencent X5 web engine through initTbs, then picks the PM API host from the
 * ENV_TEST flag and lets a non-empty system property replace it. initTbs reads mContext, so
 * calling it alone before init gives the X5 setup a null context. A null application makes init
 * return with nothing changed.
 */
package com.pelvavex.live.imkit;

import android.app.Application;
import android.text.TextUtils;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.imkit.pm.OKPmAPIConstants;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class OIMKitSDK {

    public static final String TAG = "OIMKitSDK";
    /**
     * Set only by init, and stays null until init runs with a non-null application.
     */
    public static Context mContext;

    public OIMKitSDK() {
    }

    public static void init(Application application) {
        if (null == application) {
            return;
        }
        ZGLLogUtils.ee("oimsdk-log", String.format("kit_version:%s", "1.0.2.39"));
        mContext = application;
        // mContext is assigned first because initTbs passes it to initX5Environment.
        initTbs();

        OKPmAPIConstants.HOST = ZGLIMConstants.ENV_TEST ? "https://test-api.live.example/" : "https://api.live.example/";
        // This is read after the default is set, so a non-empty property wins over the ENV_TEST
        // choice; a missing or empty one keeps the default.
        String host = System.getProperty("pelvavex.im.pmhost");
        if (!TextUtils.isEmpty(host)) {
            OKPmAPIConstants.HOST = host;
        }
    }

    public static void initTbs() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.setDownloadWithoutWifi(true);

        // This listener and the pre-init callback below only log; no state in the kit is changed
        // by them.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.e(TAG, "QbSdk TbsListener onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                Log.e(TAG, "QbSdk TbsListener onInstallFinish " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.e(TAG, "QbSdk TbsListener onDownloadProgress " + i);
            }
        });

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.e(TAG, "QbSdk PreInitCallback " + b);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e(TAG, "QbSdk onCoreInitFinished");
            }
        };
        QbSdk.initX5Environment(mContext, cb);
    }
}
