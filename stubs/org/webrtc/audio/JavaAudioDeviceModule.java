// Stand-in for WebRTC's org.webrtc.audio.JavaAudioDeviceModule (microphone and speaker through the
// engine); no audio device here, it only keeps the samples callback.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule implements AudioDeviceModule {
    public static class AudioSamples {
        private final byte[] data;

        public AudioSamples(byte[] data) {
            this.data = data;
        }

        public byte[] getData() { return data; }
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class Builder {
        private SamplesReadyCallback samplesReadyCallback;

        Builder(Context context) {}

        public Builder setSamplesReadyCallback(SamplesReadyCallback callback) {
            samplesReadyCallback = callback;
            return this;
        }

        public AudioDeviceModule createAudioDeviceModule() { return new JavaAudioDeviceModule(samplesReadyCallback); }
    }

    public static Builder builder(Context context) { return new Builder(context); }

    /**
     * Only kept; nothing here calls it, while WebRTC calls it with each recorded microphone
     * buffer.
     */
    public final SamplesReadyCallback samplesReadyCallback;

    private JavaAudioDeviceModule(SamplesReadyCallback callback) { samplesReadyCallback = callback; }

    @Override
    public void release() {}
}
