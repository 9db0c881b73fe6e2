// Stand-in for the vendor WebRTC build's org.webrtc.PeerConnectionFactory (the native engine's
// factory): must be initialized first; builds the stand-in sources, tracks, streams and peer
// connections and releases the audio module it was built with.
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
    private static boolean initialized;

    public static class InitializationOptions {
        final Context context;
        final String fieldTrials;

        private InitializationOptions(Context context, String fieldTrials) {
            this.context = context;
            this.fieldTrials = fieldTrials;
        }

        public static Builder builder(Context context) { return new Builder(context); }

        public static class Builder {
            private final Context context;
            private String fieldTrials = "";

            Builder(Context context) { this.context = context; }

            public Builder setFieldTrials(String fieldTrials) {
                this.fieldTrials = fieldTrials;
                return this;
            }

            public Builder setEnableInternalTracer(boolean enable) { return this; }

            public InitializationOptions createInitializationOptions() { return new InitializationOptions(context, fieldTrials); }
        }
    }

    public static class Options {
        public boolean disableEncryption;
    }

    public static class Builder {
        private AudioDeviceModule audioDeviceModule;

        /**
         * The codec factories and options are ignored here, while WebRTC's builder hands them to
         * the native factory.
         */
        public Builder setVideoEncoderFactory(VideoEncoderFactory factory) { return this; }

        public Builder setVideoDecoderFactory(VideoDecoderFactory factory) { return this; }

        public Builder setAudioDeviceModule(AudioDeviceModule module) {
            audioDeviceModule = module;
            return this;
        }

        public Builder setOptions(Options options) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(this);
        }
    }

    /**
     * This only sets a flag: field trials and the context are not applied, while WebRTC loads and
     * initializes its native library.
     */
    public static void initialize(InitializationOptions options) { initialized = true; }

    public static void initializeFieldTrials(String trials) {}

    public static Builder builder() { return new Builder(); }

    private final AudioDeviceModule audioDeviceModule;

    private PeerConnectionFactory(Builder builder) {
        audioDeviceModule = builder.audioDeviceModule;
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return new PeerConnection(configuration, observer);
    }

    public MediaStream createLocalMediaStream(String label) { return new MediaStream(label); }

    public VideoSource createVideoSource(boolean isScreencast) { return new VideoSource(); }

    public VideoTrack createVideoTrack(String id, VideoSource source) { return new VideoTrack(id, source); }

    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public AudioTrack createAudioTrack(String id, AudioSource source) { return new AudioTrack(id); }

    /**
     * No dump is written: any non-negative descriptor reports success.
     */
    public boolean startAecDump(int fileDescriptor, int maxSizeBytes) { return fileDescriptor >= 0; }

    public void stopAecDump() {}

    public void dispose() {
        if (audioDeviceModule != null) audioDeviceModule.release();
    }
}
