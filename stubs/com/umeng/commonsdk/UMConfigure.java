// Stand-in for the Umeng common SDK's UMConfigure (not served; an analytics and push service):
// it takes the keys it is given and reaches no server.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}

    public static void setProcessEvent(boolean enable) {}

    public static void setLogEnabled(boolean enable) {}
}
