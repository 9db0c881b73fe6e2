// Stand-in for WebRTC's org.webrtc.WrappedNativeVideoDecoder: a decoder that lives in the native
// engine; its Java methods are never called.
package org.webrtc;

public abstract class WrappedNativeVideoDecoder implements VideoDecoder {
    @Override
    public abstract long createNativeVideoDecoder();

    @Override
    public final VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) { throw new UnsupportedOperationException("Not implemented."); }

    @Override
    public final VideoCodecStatus release() { throw new UnsupportedOperationException("Not implemented."); }

    @Override
    public final VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) { throw new UnsupportedOperationException("Not implemented."); }

    @Override
    public final String getImplementationName() { throw new UnsupportedOperationException("Not implemented."); }
}
