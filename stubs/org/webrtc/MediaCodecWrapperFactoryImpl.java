// Stand-in for WebRTC's org.webrtc.MediaCodecWrapperFactoryImpl.
package org.webrtc;

public class MediaCodecWrapperFactoryImpl implements MediaCodecWrapperFactory {
}
