// Stand-in for WebRTC's org.webrtc.MediaCodecWrapperFactory (makes MediaCodec instances for decoders).
package org.webrtc;

public interface MediaCodecWrapperFactory {
}
