/*
 * Callbacks that native RTSP code invokes with H264 NAL units and audio.
 */
package org.webrtc;

public interface RTSPConsumer {
	@CalledByNative
	  void OnH264Nal (byte[] frame, boolean is_keyframe);
	@CalledByNative
	  void OnAudioData (byte[] frame);
}
