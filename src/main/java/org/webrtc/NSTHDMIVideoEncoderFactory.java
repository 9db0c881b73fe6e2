/*
 * Routes H264 from the HDMI capture client to subscribed RawH264Consumer objects, and builds
 * WebRTC encoders. HDMIClient calls videoCallBack with each NAL unit. The factory caches SPS and
 * PPS, puts them in front of IDR frames, and pushes the result to every consumer. Subscribe starts
 * capture through NSTHDMIControl and HDMIClient when capture is closed, and Unsubscribe stops it
 * once no consumer is left. Whether capture is open is read from the static HDMIClient.started
 * flag, so it is shared with any other HDMIClient user. switchToUseImage replaces the camera
 * stream with a fixed H264 buffer, and switchBackToCamera drops camera NALs until a keyframe
 * arrives.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import com.sysavio.decodercapatest.hdmi.HDMIClient;
import com.sysavio.decodercapatest.hdmi.HDMIVideoListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

// Encoder factory that feeds raw H264 from the HDMI capture client to the subscribed consumers,
// falling back to the software/hardware encoders for other streams.
public class NSTHDMIVideoEncoderFactory implements VideoEncoderFactory, RawH264Provider, HDMIVideoListener {

  static public final String CMDTYPE = "cmdtype";
  static public final String CMDID   = "cmdid";
  static public final String CMDID_DEFAULT_CONFIG_ID = "0";
  static public final String TMPCFG  = "tmpcfg";
  static public final String BITRATE = "bitrate";
  static public final String FRAMERATE = "framerate";
  static public final String GOP     = "gop";
  static public final String RESOLUTION = "resolution";
  static public final String RCMODE = "rcmode";
  static public final String REQUESTIDR = "requestidr";
  static public final String PROFILE = "profile";

  public static final String TAG = "NSTHDMIVideoEncoderFactory";

  static public final int h264_gop = 20;

  static public final int camera_id = 1;

  /**
   * Used together with hardwareVideoEncoderFactory for every codec that createEncoder does not
   * route to the HDMI stream, and for getSupportedCodecs.
   */
  public final VideoEncoderFactory softwareVideoEncoderFactory =
          new SoftwareVideoEncoderFactory();

  public final VideoEncoderFactory hardwareVideoEncoderFactory;

  public final String mDeviceName;
  public     final String mimeType = "video/avc";

  public int idxs;
  public boolean scheduled;
  public boolean stopped;

  /**
   * create a factory backed by the HDMI capture device
   */
  public NSTHDMIVideoEncoderFactory(EglBase.Context sharedContext,
                                    String              deviceName,
                                    IHdmiInterface      hdmi_interface,
                                    int                 width,
                                    int                 height,
                                    int                 framerate,
                                    int                 bitrate) {

    this.width = width;
    this.height = height;
    this.framerate = framerate;
    this.bitrate = bitrate;
    // A zero or negative bitrate is replaced by 1800, and that is the value startControl receives
    // when capture opens.
    if (bitrate <= 0) this.bitrate = 1800;

    mDeviceName = deviceName;

    // The listener is registered statically, so HDMI frames reach videoCallBack of the most
    // recently built factory. started is reset so camera_opened reports closed until
    // open_camera_encoder succeeds.
    mCamera = new HDMIClient();
    HDMIClient.setHDMIVideoListener(this);
    HDMIClient.started = false;

    hardwareVideoEncoderFactory = new HardwareVideoEncoderFactory(sharedContext, true, true, false);
    use_image_h264 = false;
    need_pause     = false;
    sums           = 0;

    // Bitrate, resolution and keyframe requests from the RawH264Provider methods all go through
    // this controller.
    hdmi_controller = new NSTHDMIControl(hdmi_interface,deviceName);

    // With no cached parameter sets, IDR frames pass through unprefixed until a new SPS and PPS
    // arrive.
    last_sps_big = null;
    last_pps_big = null;

    // Zero lets the first requestKeyFrame pass the 300 ms throttle.
    last_keyframe_time = 0;
  }

  public final NSTHDMIControl hdmi_controller;

  /**
   * While true, videoCallBack discards every NAL that is not an IDR, SPS or PPS, and asks for a
   * keyframe instead.
   */
  public        boolean need_pause;
  /**
   * Counts deliveries to consumers, which limits the log to one line per 100 NALs.
   */
  public        int     sums;

  public        int width;

  public        int height;

  public        int framerate;

  public        int bitrate;

  /**
   * Whole SPS and PPS NAL buffers as received, header byte at index 4. They are kept only to be
   * copied in front of the next IDR.
   */
  public        byte[] last_sps_big;
  public        byte[] last_pps_big;

  public @Nullable
  HDMIClient mCamera;

  /**
   * Wall-clock milliseconds of the last keyframe request forwarded to the controller.
   */
  public       long last_keyframe_time;

  //interface implementation to control the encoder partially

  /**
   * change the biterate of the current video stream
   * @param channel
   */
  @Override
  public void change_encoder_bitrate (int new_bitrate, byte channel) {

    // Only the controller is told about the change, and channel plays no part.
    hdmi_controller.change_encoder_bitrate(new_bitrate);
  }

  /**
   * change the width/height of the current video stream
   * @param width
   * @param height
   * @param channel
   */
  @Override
  public void change_encoder_resolution(int width, int height, byte channel) {

    hdmi_controller.change_encoder_resolution(width, height);

    // Stored so that a later open_camera_encoder, getWidth, getHeight and new encoders use the new
    // size.
    this.width = width;

    this.height = height;

    // Every subscribed consumer is told the new size right after the controller.
    for (RawH264Consumer consumer : m_consumers) {

      consumer.change_resolution(width, height);
    }
  }

  @Override
  public void requestKeyFrame(byte channel) {

    // Keyframe requests are ignored while capture is closed.
    if (!this.camera_opened()) return;

    // Throttles requests to one per 300 ms. With a request at 1000 ms, a call at 1200 ms is
    // dropped (200 is not over 300) and a call at 1400 ms passes (400).
    if (System.currentTimeMillis() - last_keyframe_time > 300) {

      Logging.w(TAG, "ask keyframe for h264 camera stream:" + channel);

      hdmi_controller.requestKeyFrame();

      last_keyframe_time = System.currentTimeMillis();
    }
  }

  public boolean use_image_h264;
  @Nullable public byte[] image_h264_content;

  @Override
  public void switchToUseImage(byte[] h264) {

    // videoCallBack then sends this buffer to consumers in place of camera data, but only if it
    // holds at least 10 bytes.
    use_image_h264 = true;

    image_h264_content = h264;
  }

  @Override
  public void switchBackToCamera() {

    // need_pause is set before image mode ends, so the camera stream resumes only at a keyframe,
    // and consumers never get P-frames that refer to pictures they lack.
    need_pause = true;

    use_image_h264 = false;
  }

  //push to consumers
  public List<RawH264Consumer> m_consumers = new CopyOnWriteArrayList<RawH264Consumer>();
  @Override
  public void Subscribe(RawH264Consumer consumer, byte channel) {

    // Duplicates are skipped, so each consumer gets every NAL once.
    if (! m_consumers.contains(consumer)) {

      m_consumers.add(consumer);
    }

    // Any subscription while capture is closed opens it. The channel argument is not used.
    if (!this.camera_opened()) {

      open_camera_encoder();
    }
  }

  @Override
  public void Unsubscribe(RawH264Consumer consumer,byte channel) {

    // A null consumer is skipped, but the empty check below still runs, so capture is closed
    // whenever the list is empty.
    if (consumer != null) m_consumers.remove  (consumer);

    if (m_consumers.size() == 0) {

      close_camera_encoder();
    }
  }

  /**
   * check current camera encoder opened or not
   */
  private boolean camera_opened()
  {
    // Needs both a client object and the static started flag.
    return (mCamera != null && HDMIClient.started);
  }

  private void open_camera_encoder() {

    if ((mCamera != null) && !camera_opened()) {

      try {

        // Control is configured before the capture thread starts. If startControl throws, the
        // thread is never started and started stays false.
        hdmi_controller.startControl(width, height, bitrate, framerate);

        HDMIClient.startHdmiThread(mDeviceName);

        // Set only after both calls return without an exception.
        HDMIClient.started = true;
      } catch (Exception e) {

        HDMIClient.started = false;

        Logging.e(TAG, "NST HDMI H264 encoder open failed!", e);
      }

      if (camera_opened()) {

        Logging.w(TAG, "NST HDMI H264 encoder open succeeded!");
      }
    }
  }

  /**
   * close the current HDMI video encoder
   */
  public void close_camera_encoder() {

    // Exceptions are logged and swallowed, so Unsubscribe and dispose do not throw from here.
    try {

      if (camera_opened()) {

        HDMIClient.stopHdmi();

        hdmi_controller.stopControl();

        Logging.d(TAG,"NST HDMI H264 encoder released finally!");
      }
    } catch (Exception e) {

      Logging.e(TAG,"NST camera release failed!",e);
    }
  }

  //interface implementation for VideoEncodrFactory

  @Override
  @Nullable
  public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {

    //process the main video stream
    if (videoCodecInfo.params != null &&
            videoCodecInfo.params.get("has_ssrc") != null &&
            videoCodecInfo.params.get("has_ssrc").equals("1000")) {

      // has_ssrc "1000" marks the main stream and "10000" the presentation stream. Both use
      // channel 1 and the current size, and ask for a raised frame rate: with framerate 25, the
      // main encoder gets 31 and the presentation encoder 29.
      VideoEncoder encoder = new UT12CameraVideoEncoder(videoCodecInfo.params,this,(byte)1,width,height,framerate+6);

      Logging.w(TAG, "create main encoder name=" + videoCodecInfo.name);

      return encoder;
    }
    //process the sub(presentation) video stream
    if (videoCodecInfo.params != null &&
            videoCodecInfo.params.get("has_ssrc") != null &&
            videoCodecInfo.params.get("has_ssrc").equals("10000")) {


      VideoEncoder encoder = new UT12CameraVideoEncoder(videoCodecInfo.params,this,(byte)1,width,height,framerate+4);

      Logging.w(TAG, "create presentation encoder name=" + videoCodecInfo.name);

      return encoder;
    }

    // For any other codec, both factories are tried. If both can build an encoder, the hardware
    // one is primary and falls back to software.
    final VideoEncoder softwareEncoder = softwareVideoEncoderFactory.createEncoder(videoCodecInfo);

    final VideoEncoder hardwareEncoder = hardwareVideoEncoderFactory.createEncoder(videoCodecInfo);

    if (hardwareEncoder != null && softwareEncoder != null) {
      // Both hardware and software supported, wrap it in a software fallback
      return new VideoEncoderFallback(
              /* fallback= */ softwareEncoder, /* primary= */ hardwareEncoder);
    }

    // Returns whichever one exists, or null if neither factory supports the codec.
    return (hardwareEncoder != null) ? hardwareEncoder : softwareEncoder;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {

    // The LinkedHashSet drops codecs reported by both factories (by VideoCodecInfo equality) and
    // keeps the order, software codecs first.
    final LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();

    supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));

    supportedCodecInfos.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));

    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }

  public void dispose() {
    close_camera_encoder();
  }

  @Override
  public void finalize() {
    dispose();
  }

  //interface implementation for HDMIVideoListener

  @Override
  public boolean isH265() {
    // Tells HDMIClient that this listener takes H264, not H265.
    return false;
  }

  @Override
  public void videoCallBack(byte[] nals, int width) {

    if (use_image_h264) {

      // An image buffer of fewer than 10 bytes is ignored, and the camera path below runs instead.
      if (image_h264_content != null && image_h264_content.length >= 10) {

        if (m_consumers.size() > 0) {

          for (RawH264Consumer consumer : m_consumers) consumer.OnH264Nal(image_h264_content);
        }

        return;
      }
    }

    if (!this.camera_opened()) return;
    try {
      // Byte index 4 must exist. It is read as the NAL header after a four-byte prefix, and its
      // low five bits give the type.
      if (nals.length < 5) return;
      byte nal_type = nals[4];
      // While pausing, only IDR (5), SPS (7) or PPS (8) ends the pause. Every other NAL is dropped
      // and triggers a keyframe request, which requestKeyFrame throttles to one per 300 ms.
      if (need_pause) {
        int type = nal_type & 0x1F;
        if (type == 5 || type == 7 || type == 8) {
          need_pause = false;
        } else {
          // ask for an immediate IDR
          this.requestKeyFrame((byte)0);
          return;
        }
      }
      // we don't provide sei_frame
      int type = nal_type & 0x1F;
      // SEI NALs (type 6) are never forwarded.
      if (type == 6) return;
      // SPS and PPS are cached, not forwarded. Consumers receive them only inside the next IDR
      // buffer.
      if (type == 7) {this.last_sps_big = nals; Logging.w(TAG,"got the sps, size=" + nals.length); return;}
      if (type == 8) {this.last_pps_big = nals; Logging.w(TAG,"got the pps, size=" + nals.length); return;}
      // make up sps/pps into idr
      if (type == 5) {
        if (this.last_sps_big != null && this.last_pps_big != null) {
          // Builds SPS, then PPS, then IDR in one array. For example, a 15-byte SPS, an 8-byte PPS
          // and a 5000-byte IDR give 5023 bytes, with the PPS at offset 15 and the IDR at offset
          // 23.
          byte[] idrs = new byte[nals.length + this.last_sps_big.length + this.last_pps_big.length];
          // sps
          System.arraycopy(this.last_sps_big, 0, idrs,                                                                             0, this.last_sps_big.length);
          // pps
          System.arraycopy(this.last_pps_big, 0, idrs,                                                             this.last_sps_big.length, this.last_pps_big.length);
          // idr
          System.arraycopy(nals,              0, idrs, this.last_sps_big.length + this.last_pps_big.length,              nals.length);
          // ok, got the big idrs
          nals = idrs;
        }
      }
      if (nals != null && nals.length >= 5) {
        if (m_consumers.size() > 0) {
          // sums is tested before it is incremented, so the 1st, 101st and 201st deliveries are
          // logged.
          if (sums++ % 100 == 0)
            Logging.w(TAG, "got h264 nals type=" + nal_type + " length=" + nals.length + " sums=" + sums);
          // The same array goes to every consumer. Iterating a CopyOnWriteArrayList uses a
          // snapshot, so Subscribe or Unsubscribe during delivery does not disturb the loop.
          for (RawH264Consumer consumer : m_consumers) consumer.OnH264Nal(nals);
        }
      }
    }
    catch (Exception e) {
      Logging.e(TAG,"NST HDMI failed to get H264 data!", e);
    }
  }

  //functions for RawH264Provider
  @Override
  @Nullable
  public byte[] poll() {
    // Data is pushed through OnH264Nal, so this provider has nothing to hand out on poll.
    return null;
  }

  @Override
  public int getWidth(byte channel) {
    // channel is not used. The value comes from the constructor or the last
    // change_encoder_resolution.
    return width;
  }

  @Override
  public int getHeight(byte channel) {
    return height;
  }
}
