/*
 * Routes encoder creation between two wrapped factories by the has_ssrc parameter. A value of 1000
 * goes to the main factory, 10000 goes to the presentation factory, and anything else gets a
 * software encoder after an error is logged.
 */
package org.webrtc;

import androidx.annotation.Nullable;

/**
 * A video encoder factory for sip: picks the main or the presentation factory by the "has_ssrc" parameter.
 *
 */
public class SIPVideoEncoderFactory implements VideoEncoderFactory{
  public final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
  public final VideoEncoderFactory mainVideoFactory;
  public final VideoEncoderFactory presentationVideoFactory;

  public SIPVideoEncoderFactory(
          final VideoEncoderFactory mainVideoFactory,
          final VideoEncoderFactory presentationVideoFactory) {
    this.mainVideoFactory = mainVideoFactory;
    this.presentationVideoFactory = presentationVideoFactory;
  }

  @Override
  public @Nullable VideoEncoder createEncoder(VideoCodecInfo info) {
    if( info.params!=null && info.params.get("has_ssrc")!= null && info.params.get("has_ssrc").equals("1000")){
        // Marks the caller's codec info as SIP before delegating, so the wrapped factory sees the
        // flag.
        info.issip = true;
        return mainVideoFactory.createEncoder(info);
    }else if(info.params!=null && info.params.get("has_ssrc")!= null && info.params.get("has_ssrc").equals("10000")){
        info.issip = true;
        return presentationVideoFactory.createEncoder(info);
    }
    Logging.e("SIPVideoEncoderFactory","ssrc must be 1000(for main video) , or 10000 (for prensentation video)!");
    return softwareVideoEncoderFactory.createEncoder(info);
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
   // Advertises only the main factory's codecs, so a codec that only the presentation factory has
   // is never offered.
   return this.mainVideoFactory.getSupportedCodecs(); 
  }
  @Override
  public void requestKeyFrame(boolean presentation){
    if(presentation){
      presentationVideoFactory.requestKeyFrame(presentation);
    }else{
      mainVideoFactory.requestKeyFrame(presentation);
    }
   
  }
}
