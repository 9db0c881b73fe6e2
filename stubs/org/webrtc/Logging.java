// Stand-in for WebRTC's org.webrtc.Logging (the native engine's logger): writes to android.util.Log.
package org.webrtc;

import android.util.Log;

public class Logging {
    public static void d(String tag, String message) { Log.d(tag, message); }
    public static void w(String tag, String message) { Log.w(tag, message); }
    public static void e(String tag, String message) { Log.e(tag, message); }
    public static void e(String tag, String message, Throwable e) { Log.e(tag, message, e); }
}
