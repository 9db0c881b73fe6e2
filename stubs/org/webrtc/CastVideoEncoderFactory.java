// Stand-in for the vendor WebRTC build's org.webrtc.CastVideoEncoderFactory (re-encodes a cast
// source at a fixed size, rate and bitrate); the software encoders stand for it.
package org.webrtc;

public class CastVideoEncoderFactory extends SoftwareVideoEncoderFactory {
    public final CastVideoDecoderFactory decoderFactory;

    public CastVideoEncoderFactory(EglBase.Context eglContext, CastVideoDecoderFactory decoderFactory, int width, int height, int framerate, int bitrate) {
        this.decoderFactory = decoderFactory;
    }

    @Override
    public void requestKeyFrame(boolean presentation) { decoderFactory.request_keyframe(); }
}
