// Stand-in for WebRTC's org.webrtc.EglRenderer (GL renderer of the engine); only its frame-listener type is used.
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
