/*
 * Single-method callback that receives audio sample buffers from WebRTC's JavaAudioDeviceModule.
 */
package com.selbemex.callbacks;

import org.webrtc.audio.JavaAudioDeviceModule;

public interface AudioSamplesCallback {
    void onAudioSamples(JavaAudioDeviceModule.AudioSamples audioSamples);
}
