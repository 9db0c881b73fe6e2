// Stand-in for the Umeng push SDK's PushAgent (not served; a push service): the app's screens
// report their start to it, and nothing is pushed here.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() {}
}
