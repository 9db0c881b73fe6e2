/*
 * Builds decoders that try MT130NativeDecoder first, wrapped in VideoDecoderFallback with WebRTC's
 * software decoder as the fallback. The codecs it advertises are the union of the software and
 * hardware factories' lists. force_hard is passed to every native decoder, which then skips its
 * low-resolution software fallback.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** Factory for MT130 video decoders. */
public class MT130VideoDecoderFactory implements VideoDecoderFactory {
  public final VideoDecoderFactory softwareVideoDecoderFactory = new SoftwareVideoDecoderFactory();

  public final VideoDecoderFactory hardwareVideoDecoderFactory;
  public boolean force_hard=false;

  /**
   * Create decoder factory using default hardware decoder factory.
   */
  public MT130VideoDecoderFactory(@Nullable EglBase.Context eglContext) {
    this(eglContext, false);
  }
  public MT130VideoDecoderFactory(@Nullable EglBase.Context eglContext, boolean useHard) {
    hardwareVideoDecoderFactory = new HardwareVideoDecoderFactory(eglContext);
    force_hard=useHard;
  }

  @Override
  @Nullable
  public VideoDecoder createDecoder(VideoCodecInfo codecType) {
    VideoDecoder softwareDecoder = softwareVideoDecoderFactory.createDecoder(codecType);
    int has_ssrc = 0;
    // The "has_ssrc" parameter is parsed as an integer; if it is missing or unparsable, it stays
    // 0.
    if(codecType.params!=null && codecType.params.get("has_ssrc")!=null) {
    	try {
            has_ssrc = Integer.parseInt(codecType.params.get("has_ssrc"));
    	}catch(Exception ex) {
    		
    	}
    }
    final VideoDecoder hardwareDecoder = new MT130NativeDecoder(force_hard,has_ssrc);
    // With no software decoder for this codec, the native decoder is returned alone, without a
    // fallback.
    if (softwareDecoder == null) {
      return hardwareDecoder;
    }
    return new VideoDecoderFallback(
        /* fallback= */ softwareDecoder, /* primary= */ hardwareDecoder);
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    // The set drops entries that are equal under VideoCodecInfo.equals and keeps software entries
    // first.
    LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();

    supportedCodecInfos.addAll(Arrays.asList(softwareVideoDecoderFactory.getSupportedCodecs()));

    supportedCodecInfos.addAll(Arrays.asList(hardwareVideoDecoderFactory.getSupportedCodecs()));

    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }

}
