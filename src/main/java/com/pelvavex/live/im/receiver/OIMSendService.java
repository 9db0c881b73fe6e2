/*
 * Started service that checks each start request for a non-empty "local_path" extra and stops
 * itself when the extra is missing. Otherwise it only logs its lifecycle and does no work with the
 * path. Binding is not supported, since onBind returns null.
 */
package com.pelvavex.live.im.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvavex.live.im.util.ZGLLogUtils;

public class OIMSendService extends Service {
    public static final String TAG = OIMSendService.class.getSimpleName();

    public static final String INTENT_LOCAL_PATH = "local_path";

    @Override
    public void onCreate() {
        super.onCreate();
        ZGLLogUtils.e(TAG, "onCreate()---------");
    }

    // 当stopService方法执行后，执行此方法
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZGLLogUtils.e(TAG, "onDestroy()---------");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ZGLLogUtils.e(TAG, "onStartCommand()---------");
        if (intent == null || TextUtils.isEmpty(intent.getStringExtra(INTENT_LOCAL_PATH))) {
            ZGLLogUtils.e(TAG, "onStartCommand() localPath empty");
            // stopSelf does not end this call, so the superclass start result is still returned
            // below.
            stopSelf();
            // 停止服务
        }
        // A null intent (a restart after the process was killed) also stops the service at the
        // path check above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
