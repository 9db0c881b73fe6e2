// Stand-in for org.webrtc.audio.FakeAudioDeviceModule, the vendor WebRTC build's audio module that opens no audio device; no audio device here.
package org.webrtc.audio;

import android.content.Context;

public class FakeAudioDeviceModule implements AudioDeviceModule {
    public FakeAudioDeviceModule(Context context) {}

    @Override
    public void release() {}
}
