/*
 * Acts as a WebRTC encoder factory whose main and presentation encoders take their data from this
 * factory, which relays already-encoded H.264 or H.265 NAL units from an RTSP connection to
 * subscribed consumers. The first Subscribe opens the connection, with this factory as its
 * consumer. OnH264Nal filters by codec, prepends the cached H.264 SPS and PPS to each IDR, drops
 * SEI and sends the rest to every consumer. The image and pause flags let a stored picture replace
 * the stream until the stream resumes at a parameter set.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A RTSP video encoder factory: when externel h264/h265 stream comes, we just forward it!
 *
 */
public class RTSPVideoEncoderFactory implements VideoEncoderFactory,RTSPConsumer,RawH264Provider {
  public static final String TAG = "RTSPVideoEncoderFactory";
  /**
   * Copy-on-write, so OnH264Nal can iterate while Subscribe and Unsubscribe change the list from
   * other threads.
   */
  public List<RawH264Consumer> m_consumers = new CopyOnWriteArrayList<RawH264Consumer>();
  public final VideoEncoderFactory hardwareVideoEncoderFactory;
  public final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();

  public int width;
  public int height;
  public int framerate;
  public boolean use_image_h264;
  @Nullable public byte[] image_h264_content;
  public int total_previews;
  public boolean need_pause;
  public boolean enable_h265_support;

  //RTSP client data
  public String _url;
  @Nullable public RTSPConnection conn ;
  public int sums;
  public int audio_sums;
  // cache sps/pps of h264
  public @Nullable byte[] last_sps_big;
  public @Nullable byte[] last_pps_big;
  
  // cache vps of h265
  public @Nullable byte[] last_vps_big;
  /**
   * Codec accepted from the stream, set from the codec name in createEncoder; it is false until
   * then, so H.265 data is dropped before an encoder exists.
   */
  public boolean is_h265;
  

  public RTSPVideoEncoderFactory(@Nullable EglBase.Context sharedContext,final String url,int width,int height,int framerate) {
    this(sharedContext,url,width,height,framerate,false);
  }

  public RTSPVideoEncoderFactory(@Nullable EglBase.Context sharedContext,final String url,int width,int height,int framerate,boolean enableH265) {
    this.width=width;
    this.height=height;
    this.framerate=framerate;
    use_image_h264 = false;
    total_previews =0;
    _url = url;
    conn = null;
    need_pause = false;
    sums = 0;
    audio_sums = 0;
    hardwareVideoEncoderFactory =
        new HardwareVideoEncoderFactory(sharedContext, true /* enableIntelVp8Encoder */, true,true);
    last_sps_big = null;
    last_pps_big = null;
    last_vps_big = null;
    is_h265 = false;
    enable_h265_support = enableH265;
  }
  private void createRTSPConnection(){
    if(conn ==null){
        conn = new RTSPConnection(_url,this);
        conn.Start();
    }
  }
  private void stopRTSPConnection(){
      if(conn!=null){
        conn.Stop();
        conn.Release();
        conn = null;
      }
  }

  @Override
  public void OnAudioData(byte[] pcm){
    // Logs on the first chunk and on every 200th after it: the counter is 0 on the first call, so
    // the counts shown are 1, 201, 401.
    if(audio_sums++%200==0 &&pcm!=null){
      Logging.w(TAG,"total audio pcms="+audio_sums+" size="+pcm.length);
    }
  }
  @Override
  public void OnH264Nal(byte [] data,boolean isH265){
      if(isH265!=this.is_h265){
        if(sums++%200==0 &&data!=null){
          Logging.e(TAG,"total previews="+sums+" but the data ignored, codec mismatched, expect h265="+this.is_h265);
        }
        return;
      }
      // In image mode each incoming NAL only paces the output: every consumer gets the stored
      // image instead, so the image repeats at the stream's NAL rate. Images of 10 bytes or fewer
      // are ignored.
      if(use_image_h264 && this.image_h264_content!=null && this.image_h264_content.length>10){
        for (RawH264Consumer consumer : m_consumers) {
          consumer.OnH264Nal(this.image_h264_content);
        }
        return;
      }
      if(need_pause){
        // The header byte follows the four-byte start code. The H.264 type is the low five bits,
        // e.g. 0x67 & 0x1f = 7; the H.265 type is bits 1 to 6, e.g. (0x40 & 0x7e) >> 1 = 32, and
        // 0x42 gives 33.
        byte flag = data[4];
        if(
          (!this.is_h265 && (flag&0x1f) == 7 )
          //resume only on a parameter set: h264 sps, h265 vps/sps
          || (this.is_h265 && ((flag&0x7e)>>1) == 33 )
          || (this.is_h265 && ((flag&0x7e)>>1) == 32 )
        ){
          need_pause = false;
        }else{
            requestKeyFrame((byte)-1);
          return;
        }
      }
      if(data.length<5){
        return;
      }
      // With no consumers nothing is cached or forwarded; the NAL is only counted.
      if(m_consumers.size()>0){
        byte flag = data[4];
        if(isH265==false && (flag&0x1f) == 6){//h264,SEI
          //get sei
          return;
        }
        if(isH265==false && (flag&0x1f) == 7){//h264,SPS
          //get sps
          last_sps_big = data;
          return;
        }
        if(isH265==false && (flag&0x1f) == 8){//h264,PPS
          //get pps
          last_pps_big = data;
          return;
        }
        // Example: a 15-byte SPS, an 8-byte PPS and a 1000-byte IDR give a 1023-byte frame, with
        // the PPS at offset 15 and the IDR at offset 23. Until both sets have arrived, the IDR
        // goes out alone.
        if(isH265==false && (flag&0x1f) == 5){//h264,idr
          if(last_sps_big != null && last_pps_big != null){
            //combine to a StartCode->sps->startcode->pps->startcode->idr
            byte [] key_frame = new byte[last_sps_big.length+last_pps_big.length+data.length];
            System.arraycopy(last_sps_big,0,key_frame, 0, last_sps_big.length);
            System.arraycopy(last_pps_big, 0, key_frame, last_sps_big.length, last_pps_big.length);
            System.arraycopy(data, 0, key_frame, last_sps_big.length+last_pps_big.length, data.length);
            data = key_frame;
          }

        }
        // H.265 VPS, SPS and PPS are forwarded as they come; only SEI types 39 and 40 are dropped.
        if(isH265 &&((flag&0x7e)>>1) == 39){
          //h265,prefix sei,skip
          Logging.w(TAG,"hevc/h265 got the sei,type="+((flag&0x7e)>>1));
          return;
        }
        if(isH265 &&((flag&0x7e)>>1) == 40){
          //h265,suffix sei,skip
          Logging.w(TAG,"hevc/h265 got the sei,type="+((flag&0x7e)>>1));
          return;
        }
        for (RawH264Consumer consumer : m_consumers) {
          consumer.OnH264Nal(data);
        }
      }
      if(sums++%200==0 &&data!=null){
        Logging.w(TAG,"total previews="+sums+" settings framerate="+framerate+" size="+data.length);
      }
  }
  public void change_encoder_resolution(int arg0, int arg1,byte is_sip){
    
  }
  public void change_encoder_bitrate(int arg0, byte is_sip){
    
  }

  /**
   * Adds a consumer once, however often it subscribes; only the first call opens the connection,
   * and the index is ignored.
   */
  public void Subscribe(RawH264Consumer consumer,byte is_sip){
    if(!m_consumers.contains(consumer)){
      m_consumers.add(consumer);
    }
    if(conn==null){
      createRTSPConnection();
    }
    if(conn==null){
      return;
    }
  }
  /**
   * Leaves the connection open even when no consumers are left; only finalize stops it.
   */
  public void Unsubscribe(RawH264Consumer consumer,byte is_sip){
      if(consumer!=null){
        m_consumers.remove(consumer);
      }
    }
    
  public int getWidth(byte is_sip){
      return this.width;
    }
  public int getHeight(byte is_sip){
      return this.height;
    }
  public void requestKeyFrame(byte is_sip){
      
    }
  /**
   * Always null: data is pushed through OnH264Nal, not polled.
   */
  public @Nullable byte[] poll(){
      return null;
  }
  public boolean isH265(){
    return this.is_h265;
  }
  @Override
  public @Nullable VideoEncoder createEncoder(VideoCodecInfo info) {
    // has_ssrc 1000 selects the main video and 10000 the presentation video. Both get an encoder
    // fed by this factory at index 0, with the framerate plus 5, e.g. 30 for 25. Each call
    // overwrites is_h265, so the last encoder created decides which codec OnH264Nal accepts.
    if( info.params!=null && info.params.get("has_ssrc")!= null && info.params.get("has_ssrc").equals("1000")){
        Logging.w(TAG,"create main encoder name="+info.name);
        this.is_h265 = info.name.equalsIgnoreCase("H265")?true:false;
        return new UT12CameraVideoEncoder(info.params,(RawH264Provider)this,(byte)0,this.width,this.height,this.framerate+5,is_h265);
    }else if(info.params!=null && info.params.get("has_ssrc")!= null && info.params.get("has_ssrc").equals("10000")){
        Logging.w(TAG,"create presentation encoder name="+info.name);
        this.is_h265 = info.name.equalsIgnoreCase("H265")?true:false;
        return new UT12CameraVideoEncoder(info.params, (RawH264Provider)this,(byte)0,this.width,this.height,this.framerate+5,is_h265);
    }
    // Any other request gets stock encoders; when both exist, hardware is primary and software is
    // the fallback.
    VideoEncoder soft = softwareVideoEncoderFactory.createEncoder(info);
    VideoEncoder hard = hardwareVideoEncoderFactory.createEncoder(info);
    if(hard!=null && soft !=null ){
      return new VideoEncoderFallback(soft, hard);
    }
    if(hard!=null){
      return hard;
    }
    return soft;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    // Keeps the order hardware, software, then the added H264 entry and the optional H265 entry,
    // and adds no entry equal to one already present.
    LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();
    supportedCodecInfos.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));
    supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
    supportedCodecInfos.add(new VideoCodecInfo(
      "H264",
      H264Utils.getDefaultH264Params_0(false)
      ));
    if(enable_h265_support){
      supportedCodecInfos.add(new VideoCodecInfo(
        "H265",
        H264Utils.getDefaultH265Params()
        ));
    }
    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }
  public void setH265Status(boolean enabled){
    this.enable_h265_support = enabled;
  }
  
  public void switchToUseImage(@Nullable byte rawh264[]){
    Logging.w(TAG,"switch to use image !");
    this.use_image_h264 = true;
    this.image_h264_content = rawh264;
  }
  /**
   * Pauses only if an image was in use, so the stream resumes at its next parameter set rather
   * than mid-stream.
   */
  public void switchBackToCamera(){
    if(this.use_image_h264 == true){
      this.need_pause = true;
    }
    this.use_image_h264 = false;
    Logging.w(TAG,"switch back to camera:"+ this.need_pause);
  }
  @Override
  public void finalize(){
    stopRTSPConnection();
  }
}
