// Stand-in for org.webrtc.audio.NST680AudioDeviceModule, the vendor WebRTC build's audio module of the NST680 (w400) box; no audio device here.
package org.webrtc.audio;

import android.content.Context;

public class NST680AudioDeviceModule implements AudioDeviceModule {
    public NST680AudioDeviceModule(Context context) {}

    @Override
    public void release() {}
}
