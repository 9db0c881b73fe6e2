// Stand-in for the vendor WebRTC build's org.webrtc.H264Decoder (a native software H.264 decoder
// driven by handles): hands out handles and accepts data; no frames come out here.
package org.webrtc;

import java.util.concurrent.atomic.AtomicLong;

public class H264Decoder {
    private static final AtomicLong handles = new AtomicLong();

    public long createNativeVideoDecoder() { return handles.incrementAndGet(); }

    public long initDecode(long decoder, int width, int height, MyDecoderCallback callback) {
        return decoder == 0 ? 0 : handles.incrementAndGet();
    }

    public int Decode(long decoder, boolean keyFrame, long timeMs, byte[] data) {
        return decoder == 0 ? -1 : 0;
    }

    public void Release(long decoder, long callback) {}
}
