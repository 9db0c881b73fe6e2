// Stand-in for org.webrtc.audio.NSTAudioDeviceModule, the vendor WebRTC build's OpenSL ES audio module of the NST box; no audio device here.
package org.webrtc.audio;

import android.content.Context;

public class NSTAudioDeviceModule implements AudioDeviceModule {
    public NSTAudioDeviceModule(Context context) {}

    @Override
    public void release() {}
}
