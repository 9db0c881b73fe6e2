// Stand-in for WebRTC's org.webrtc.EglBase14 (EGL 1.4 context of the engine); holds no GL state.
package org.webrtc;

public class EglBase14 implements EglBase {
    /**
     * The native handle is always 0 here, not a real EGL context.
     */
    private final EglBase.Context context = () -> 0L;

    @Override
    public EglBase.Context getEglBaseContext() { return context; }

    @Override
    public void release() {}
}
