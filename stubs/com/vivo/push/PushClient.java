// Stand-in for the vivo push SDK client (a vendor push service, not served): turning push on
// succeeds and gives a registration id made from the package.
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final String packageName;
    private boolean on;

    private PushClient(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getPackageName());
        }
        return instance;
    }

    /**
     * Always true; the real SDK checks device support.
     */
    public boolean isSupport() {
        return true;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        on = true;
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        on = false;
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return on ? UUID.nameUUIDFromBytes(("vivo:" + packageName).getBytes()).toString() : null;
    }
}
