// Stand-in for the vivo push SDK client (a vendor push service, not served): turning push on
// succeeds and gives a registration id made from the package.
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {
    public static PushClient INSTANCE;
    public Context mContext;
    public boolean mOn;

    public static synchronized PushClient getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PushClient();
            INSTANCE.mContext = context.getApplicationContext();
        }
        return INSTANCE;
    }

    public boolean isSupport() {
        return true;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        mOn = true;
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        mOn = false;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return mOn ? UUID.nameUUIDFromBytes(("vivo:" + mContext.getPackageName()).getBytes()).toString() : null;
    }
}
