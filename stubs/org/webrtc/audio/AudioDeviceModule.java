// Stand-in for WebRTC's org.webrtc.audio.AudioDeviceModule (the engine's audio device).
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
