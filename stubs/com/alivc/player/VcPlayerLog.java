// Plain stand-in for com.alivc.player.VcPlayerLog, the Aliyun player SDK's logger (not served):
// writes to Android's log.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
