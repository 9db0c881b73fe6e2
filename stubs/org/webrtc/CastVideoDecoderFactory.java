// Stand-in for the vendor WebRTC build's org.webrtc.CastVideoDecoderFactory (decoders of a cast
// source); a key frame asked of the cast source is not needed here.
package org.webrtc;

public class CastVideoDecoderFactory extends DefaultVideoDecoderFactory {
    public CastVideoDecoderFactory(EglBase.Context eglContext) { super(eglContext, false); }

    public void request_keyframe() {}
}
