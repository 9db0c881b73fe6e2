/*
 * Turns on vivo push and passes the vivo registration id to the handler, labelled "vivo".
 * getInstance uses the same lazy double-checked singleton as the other agents. register first
 * initializes PushClient and then calls turnOnPush. The id is read inside the listener, so the
 * token arrives asynchronously.
 */
package com.pelvavex.live.im.push.agent;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.push.utils.RomUtils;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * vivo推送
 */
public class VivoPushAgent implements IPushAgent {
    public static final String TAG = "VivoPushAgent";

    public static VivoPushAgent INSTANCE;

    public IPushHandler mPushHandler;

    public static VivoPushAgent getInstance() {
        if (INSTANCE == null) {
            synchronized (VivoPushAgent.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VivoPushAgent();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 是否支持vivo推送
     *
     * @param context
     * @return
     */
    @Override
    public boolean isSupported(Context context) {
        // Both the vivo ROM check and PushClient's own support check must pass.
        return RomUtils.isVivo() && PushClient.getInstance(context).isSupport();
    }

    @Override
    public void register(final Context context, IPushHandler handler) {
        ZGLLogUtils.e(TAG, "register");
        this.mPushHandler = handler;
        {
            // initialize runs before turnOnPush. Both calls use the application context.
            PushClient.getInstance(context.getApplicationContext()).initialize();
            PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    // The state code i is ignored: the reg id is read on every state change, and
                    // the handler is called whenever that id is non-empty.
                    String regId = PushClient.getInstance(context.getApplicationContext()).getRegId();
                    if (!TextUtils.isEmpty(regId)) {
                        mPushHandler.onReceiveToken(context,"vivo",regId);
                    }
                }
            });
        }
    }

    /**
     * 取消之前的注册token
     *
     * @param context
     */
    @Override
    public void unregister(Context context) {
        // The listener is empty, so the result of turning push off is ignored.
        PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
            }
        });
    }

    @Override
    public IPushHandler getMesHandler() {
        return mPushHandler;
    }

    @Override
    public void setMesHandler(IPushHandler mesHandler) {
        this.mPushHandler = mesHandler;
    }
}
