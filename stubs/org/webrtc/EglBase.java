// Stand-in for WebRTC's org.webrtc.EglBase (the engine's EGL context holder); no GL here.
package org.webrtc;

public interface EglBase {
    int[] CONFIG_PLAIN = new int[0];

    interface Context {
        long getNativeEglContext();
    }

    static EglBase createEgl14(int[] configAttributes) { return new EglBase14(); }

    static EglBase createEgl10(int[] configAttributes) { return new EglBase14(); }

    Context getEglBaseContext();

    void release();
}
