// Stand-in for the vendor WebRTC build's org.webrtc.CastVideoDecoderFactory (decoders of a cast
// source); counts the key frames asked of the cast source.
package org.webrtc;

public class CastVideoDecoderFactory extends DefaultVideoDecoderFactory {
    public int keyFrameRequests;

    public CastVideoDecoderFactory(EglBase.Context eglContext) { super(eglContext, false); }

    public void request_keyframe() { keyFrameRequests++; }
}
