/*
 * Feeds WebRTC with H.264 or H.265 NAL units that a camera provider has already compressed, so no
 * pixels are encoded here. The first encode() call subscribes to the provider and starts a daemon
 * Timer. The provider pushes NAL units through OnH264Nal into a concurrent queue. Each encode()
 * call pulls at most one NAL unit from that queue, wraps it in an EncodedImage.Builder and appends
 * it to outputBuilders, and each timer tick hands one builder to the WebRTC callback. The two
 * queues and the running/subscribed/stopped flags are shared by the provider, encode and timer
 * threads, and initEncode must run before encode because it sets the callback.
 */
package org.webrtc;

import android.annotation.TargetApi;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Acts as a VideoEncoder toward WebRTC and as a RawH264Consumer toward the camera provider that
 * pushes NAL units.
 */
@TargetApi(19)
public class UT12CameraVideoEncoder implements VideoEncoder, RawH264Consumer {
  public static final String TAG = "UT12CameraVideoEncoder";
  public static final int MEDIA_CODEC_RELEASE_TIMEOUT_MS = 5000;           //mediacodec release timeout
  /**
   * encode drops a frame only when the size is above this value, so up to seven builders can be
   * waiting for delivery.
   */
  public static final int MAX_ENCODER_Q_SIZE = 6;                                   // Maximum number of queued encoded frames before new frames are dropped
  /**
   * For example, a WebRTC framerate of 60 reaches the bitrate adjuster as 32.
   */
  public static final int MAX_VIDEO_FRAMERATE = 32;                                 // Upper limit for the framerate passed to the bitrate adjuster
  // If >0 a key frame is requested at this interval.
  public final long forcedKeyFrameNs;

  public boolean is_h265;                                                 // true if the camera stream is h265, otherwise h264
  public final BitrateAdjuster bitrateAdjuster;  //target and actual bitrate
  public int adjustedBitrate;
  /**
   * encode appends to this deque, and the timer thread removes one builder per tick in
   * deliverEncodedImage.
   */
  public final BlockingDeque<EncodedImage.Builder> outputBuilders;
  public VideoEncoder.Callback callback;                                     //webrtc native encoder callback
  public byte stream_id;
  /**
   * Written by OnH264Nal on the provider's thread and read by GetDataFromQueue on the encode
   * thread, so it must stay a concurrent queue.
   */
  public ConcurrentLinkedQueue<byte[]> nal_queue;
  public int width;
  public int height;
  /**
   * The constructor raises this to at least 5, and it sets the timer period used in encode.
   */
  public int framerate;
  public String ssrc;
  /**
   * scheduled means the timer has been started, subscribed means Subscribe was called on the
   * provider, and stopped makes tick return without delivering.
   */
  public boolean scheduled, subscribed, stopped ;
  public RawH264Provider provider;
  /**
   * This counts encode calls, and it is used only to log progress every hundredth call.
   */
  public int sum_errors;
  public boolean automaticResizeOn;                       //try to change resolution if network bandwidth is not usable in webrtc
  /**
   * start_time opens each 100-call logging window, and current_time records the last delivery or
   * queue flush for the stall check in OnH264Nal.
   */
  public long start_time, current_time;
  /**
   * deliverEncodedImage sets this to true. Until then OnH264Nal throws incoming NAL units away.
   */
  public volatile boolean running;
  @Nullable public volatile Exception shutdownException;
  public final ThreadUtils.ThreadChecker encodeThreadChecker = new ThreadUtils.ThreadChecker();
  public final Map<String, String> params;
  /**
   * Describes the NAL unit most recently returned by GetDataFromQueue, and encode turns it into
   * the frame type.
   */
  public boolean must_keyframe;                           //if got new frame ,check if or not one keyframe/i frame
  /**
   * False until a key NAL unit has been taken from the queue. Each queue flush clears it, so
   * reading starts again from a key NAL unit.
   */
  public boolean start_encoding;                          //true when first keyframe or i frame found
  public boolean starting;

  @Nullable public Timer timer;                           //encoding frames timer,created in encode
  @Nullable public TimerTask tickTask;                                     //deliver encoded frames to webrtc stack.
  public final int keyFrameIntervalSec;                                    // Interval at which to force a key frame.
  /**
   * Only requests that carry a real frame timestamp update this value.
   */
  public long lastKeyFrameNs;                                             // Presentation timestamp of the last requested (or forced) key frame.

  @Nullable public ByteBuffer configBuffer;
  /**
   * While true, change_resolution ignores new sizes and change_encoder_settings pushes
   * init_bitrate to the provider.
   */
  public boolean need_change_resolution = false;
  public int init_bitrate, init_framerate;

  public int capture_frames = 0;

  @Override
  public String getImplementationName() {
    return "UT12HWEncoder";
  }

  //Initialize encoder
  private VideoCodecStatus initEncodeInternal(VideoEncoder.Settings settings) {
    // While stopped is true, timer ticks deliver nothing. encode clears it again when it starts a
    // new timer.
    stopped = true;
    try {
      // The checker binds to the first thread that calls it after detachThread. A call from any
      // other thread throws, and the encoder then asks WebRTC to fall back to software.
      encodeThreadChecker.checkIsOnValidThread();
      // With -1, the first forced key frame check compares against forcedKeyFrameNs - 1.
      lastKeyFrameNs = -1;

    }  catch (IllegalStateException e) {
      Logging.e(TAG, "initEncodeInternal failed", e);
      return VideoCodecStatus.FALLBACK_SOFTWARE;
    }
    // Cancels the timer from a previous session. Because scheduled is cleared, the next encode
    // call builds a new timer.
    if (timer != null) {
      timer.cancel();
      timer = null;
      if(tickTask != null) {
        tickTask.cancel();
        tickTask = null;
      }
      scheduled = false;
    }
    scheduled = false;
    // Incoming NAL units are ignored until the next tick sets running again.
    running = false;
    if (nal_queue != null) {    //if uvc reset but not restart,clear nal_queue
      while(nal_queue.poll() != null) {
      }
    }else{
      nal_queue = new ConcurrentLinkedQueue<byte[]>();
    }
    // Restarts both the logging window and the stall clock.
    start_time = System.currentTimeMillis();
    current_time = System.currentTimeMillis();
    return VideoCodecStatus.OK;
  }

  private void releaseCodecOnOutputThread() {
    Logging.d(TAG, "Releasing UT12 camera on output thread");
    configBuffer = null;
    Logging.d(TAG, "Release on output thread done");
  }

  //request uvc camera device it should generate a key frame
  private void requestKeyFrame(long presentationTimestampNs) {
    // If the provider throws IllegalStateException, the error is logged and lastKeyFrameNs stays
    // unchanged.
    try {
      if (provider != null)
        provider.requestKeyFrame(stream_id);
    } catch (IllegalStateException e) {
      Logging.e(TAG, "requestKeyFrame failed", e);
      return;
    }
    // Resync requests pass 0. The check for values above 10 keeps them from moving the forced key
    // frame clock.
    if (presentationTimestampNs > 10) {
      lastKeyFrameNs = presentationTimestampNs;
    }
  }

  //check if it is time for requesting a new key frame
  private boolean shouldForceKeyFrame(long presentationTimestampNs) {
    encodeThreadChecker.checkIsOnValidThread();
    // For example, with forcedKeyFrameNs at 2 s and the last key frame at 1 s, a frame at 3.5 s
    // returns true. The constructor sets forcedKeyFrameNs to 0, so here the result is false.
    return  forcedKeyFrameNs > 0 && presentationTimestampNs > lastKeyFrameNs + forcedKeyFrameNs;
  }

  private VideoCodecStatus updateBitrate() {
    return VideoCodecStatus.OK;
  }

  //apply the initial bitrate to the primary stream once a resolution change is pending
  private void change_encoder_settings() {
    if (!need_change_resolution) {
      return;
    }
    // Only stream 0 is changed. If the stream is not yet subscribed, the flag stays set so a later
    // call can try again.
    if (subscribed && provider != null && stream_id == (byte)0x00) {
      provider.change_encoder_bitrate(init_bitrate, stream_id);
      need_change_resolution = false;
    }
  }

   @Override
  public void OnH264Nal(byte[] nal_data) {
    // NAL units are kept only after subscription and after the first delivery tick.
    if (nal_queue != null && subscribed && running) {
      nal_queue.add(nal_data);
    }
    // Stall guard. For example, if 31 NAL units are queued and nothing was delivered for 3.5 s,
    // the whole queue is dropped. start_encoding is cleared so reading resumes at a key NAL unit,
    // and current_time is reset so the flush cannot repeat within 3 s.
    if (nal_queue.size() > 30 ) {
      if (System.currentTimeMillis() - current_time > 3000) {
        Logging.w(TAG,"UT12CameraEncoder may pause,force to empty queue, size="+nal_queue.size()+" time past="+(System.currentTimeMillis() - current_time));
        byte []frame = null;
        while((frame = nal_queue.poll())!=null){ };
        start_encoding = false;
        current_time = System.currentTimeMillis() ;
      }
    }
  }

  @Override
  public  void change_resolution(int widht, int height) {
    if (!need_change_resolution) {
      this.width = widht;
      this.height = height;
    }
  }

  @Nullable
  private byte[] GetDataFromQueue(boolean key_frame_requested) {
    byte[] data = null;
    boolean get_key_nal = false;

    int max_n = is_h265 ? 25 : 15;        //max number of nals how much nals the nal queue can hold
    // For example, more than 15 H.264 units queued (or 25 for H.265) empties the queue, asks the
    // camera for a key frame and returns nothing this call.
    if (nal_queue.size() > max_n) {       //too many nals queued
      Logging.w(TAG, "uvc too many nals queued," + "stream=" + stream_id + " size=" + nal_queue.size() + " framerate=" + framerate);
      while((data = nal_queue.poll())!= null) {}  //clear all frames and request a new keyframe
      data = null;
      start_encoding = false;
      requestKeyFrame(0);
      return null;
    }else {

      // Resync mode throws away units until a key unit appears. For H.264 only an SPS (type 7)
      // ends the search, so an IDR or a PPS found first is logged and dropped.
      if (!start_encoding || key_frame_requested) {//first step:skip nals until a key nal is found
        while (true) {
          data = nal_queue.poll();
          if (data == null) {
            break;
          }

          // Index 4 is read as the NAL header, which is the byte after a four-byte start code. A
          // unit shorter than five bytes throws here.
          byte nal_header = data[4];
          if (!is_h265) {                          //h264 stream it has a idr frame ,sps,pps
            // For example, a header of 0x67 gives 0x67 & 0x1F = 7, an SPS, and 0x65 gives 5, an
            // IDR.
            byte nal_type = (byte) ((nal_header) & 0x1F);
            if (nal_type == 5 || nal_type == 7 || nal_type == 8) { //idr&sps/pps
              Logging.w(TAG, "got the sps/pps/idr=" + nal_type);
            }

          }
          if (!is_h265) {
            byte nal_type = (byte) ((nal_header) & 0x1F); //sps
            if (nal_type == 7) {
              get_key_nal = true;
              break;
            }
          }

          if (is_h265) {
            // The H.265 type sits in bits 1 to 6. For example, 0x40 gives 32 (VPS) and 0x26 gives
            // 19. Types 16 to 21 are random access pictures.
            byte nal_type = (byte) ((nal_header & 0x7e) >> 1);
            if (nal_type >= 16 && nal_type <= 21 || nal_type == 34 || nal_type == 33 || nal_type == 32 ) {
              get_key_nal = true;
              break;
            }
          }
        }
        // The queue ran empty before a key unit appeared. The camera is asked for one and
        // start_encoding stays false, so the next call keeps searching.
        if (!get_key_nal) {
          requestKeyFrame(0);
          return null;
        }
      } else {                          //h265,vps 32 sps 33 pps 34
        // Streaming mode takes exactly one unit. Here IDR, SPS and PPS all count as key units for
        // H.264.
        if (nal_queue != null) {
          data = nal_queue.poll();
        }
        if (data == null) {
          return null;
        }
        byte nal_header = data[4];
        if (!is_h265) {                          //check if idr/sps/pps
          byte nal_type = (byte) ((nal_header) & 0x1F);
          get_key_nal = nal_type == 5 || nal_type == 7 || nal_type == 8;
        } else if (is_h265) {
          byte nal_type = (byte) ((nal_header & 0x7e) >> 1);

          get_key_nal = nal_type == 32 || nal_type == 33 || nal_type == 34 || (nal_type >= 16 && nal_type <= 21);
        }
      }
      // Any returned unit switches to streaming mode.
      start_encoding = true;
      must_keyframe = get_key_nal;     //true if key frame
    }
    return data;
  }

  //create a new timer,used for calling delivering encoded frames to webrtc stack
  @Nullable
  private TimerTask createTickTask() {
    // Cancels any earlier task so that only the new one keeps calling tick. The caller schedules
    // it.
    if (tickTask != null) {
      tickTask.cancel();
    }
    tickTask = null;
    tickTask = new TimerTask() {
      @Override
      public void run() {
        tick();
      }
    };
    return tickTask;
  }

  /**
   * Treats the stream as H.264.
   */
  public UT12CameraVideoEncoder(
                         Map<String, String> params,
                         RawH264Provider provider,
                         byte streamId,
                         int width,
                         int height,
                         int framerate) {
    this(params, provider, streamId, width, height, framerate, false);
  }
  public UT12CameraVideoEncoder(
                         Map<String, String> params,
                         RawH264Provider provider,
                         byte streamId,
                         int width,
                         int height,
                         int framerate,
                         boolean is_h265) {

    this.params = params;
    outputBuilders = new LinkedBlockingDeque<>();
    this.provider = provider;
    stream_id = streamId;
    // 20 s default for the key frame interval.
    keyFrameIntervalSec = 20;                 //default is 20s
    forcedKeyFrameNs = 0;     //default not force key frame
    bitrateAdjuster = new BaseBitrateAdjuster();
    // Detaching the checker lets the first checked call, normally initEncode, bind it to its
    // thread.
    encodeThreadChecker.detachThread();
    this.width = width;
    this.height = height;

    starting = false;
    stopped = false;
    scheduled = false;
    sum_errors = 0;
    ssrc = "0";                              //default value temporarily
    subscribed = false;
    timer = null;

    capture_frames = 0;
    must_keyframe = false;
    tickTask = null;
    this.framerate = framerate;
    // The floor of 5 keeps the tick period at no more than 1000 / 8 = 125 ms.
    if (this.framerate < 5) {
      this.framerate = 5;
    }
    // initEncode compares this value with "1000" to find the high-quality stream.
    if (this.params.get("has_ssrc") !=null ) {
      this.ssrc = this.params.get("has_ssrc");
    }
    need_change_resolution = false;
    this.is_h265 = is_h265;
  }

  @Override
  public VideoCodecStatus initEncode(VideoEncoder.Settings settings, VideoEncoder.Callback callback) {
    encodeThreadChecker.checkIsOnValidThread();
    this.callback = callback;
    automaticResizeOn = false;
    // startBitrate is in kbps and is scaled by 1024. For example, 1500 becomes 1,536,000 bps. The
    // stored framerate is used, not maxFramerate.
    if (settings.startBitrate != 0 && settings.maxFramerate != 0) {
      bitrateAdjuster.setTargets(settings.startBitrate * 1024, framerate);
    }
    adjustedBitrate = bitrateAdjuster.getAdjustedBitrateBps();
    // The choice is only computed and logged. Bitrates of 2000 or more map to 1920 wide, 1024 to
    // 1999 map to 1280, 768 to 1023 map to 960, 513 to 767 map to 960 at 768 kbps, and 512 or less
    // maps to 640 at 512 kbps. For example, 600 maps to 960 at 768 kbps.
    if (settings.maxFramerate != 60     //60fps streams will not change bitrate
        && this.stream_id == (byte)0x00
        && ssrc.equals("1000")) {       //only primary stream and high quality stream will be changed in following.
      int new_bitrate = 0, new_width = 0;
      if (settings.startBitrate >= 2000) {
        new_width = 1920;
        new_bitrate = settings.startBitrate;
      }
      else if (settings.startBitrate < 1024) {
        if (settings.startBitrate <= 512 ) {
          new_width = 640;
          new_bitrate = 512;
        } else if(settings.startBitrate < 768 ) {
          new_width = 960;
          new_bitrate = 768;
        }else {
          new_width = 960;
          new_bitrate = settings.startBitrate;
        }
      }
      else { //bitrate a bit bigger
        new_width = 1280;
        new_bitrate = settings.startBitrate;
      }
      if (new_width != width) {
        Logging.d(TAG,"initEncode may try to  change bitrate="+new_bitrate);
      }
    };

    Logging.d(TAG, "initEncode: " + width + " x " + height
        + ". @ " + settings.startBitrate
        + "kbps. Fps: " + settings.maxFramerate
        +" ssrc="+ssrc+" h265="+is_h265);
    // The first unit after init must be a key unit.
    start_encoding = false;
    return initEncodeInternal(settings);
  }

  @Override
  public VideoCodecStatus release() {
    VideoCodecStatus result  = VideoCodecStatus.OK;
    Logging.w(TAG, "release encoder:"+this);
    // Set first so that ticks already running skip delivery while the rest is torn down.
    stopped = true;
    if (subscribed) {                           //has been subscribed before
      Logging.w(TAG, "release unsubscribe:"+this);
      this.provider.Unsubscribe(this,this.stream_id);
      subscribed = false;
      starting = false;
    }
    if (nal_queue != null) {
      while(nal_queue.poll() != null) {
      }
    }
    if (timer != null) {
      timer.cancel();
      timer = null;
      if(tickTask != null) {
        tickTask.cancel();
        tickTask = null;
      }
      scheduled = false;
    }
    running = false;
    // Lets a later initEncode bind the checker to a different thread.
    encodeThreadChecker.detachThread();

    return result;
  }

  /**
   * Runs on the Timer thread.
   */
  public void tick() {
    if (stopped) {
      return;
    }
    deliverEncodedImage();
  }

  /**
   * Delivers one builder per tick and updates current_time as the heartbeat for the stall check in
   * OnH264Nal. All exceptions are caught and logged, because an exception escaping a
   * java.util.Timer task would end the timer thread.
   */
  public void deliverEncodedImage() {//called by the tick timer
    try {
      if (nal_queue == null) return;
      if (this.subscribed) {                            //has been subscribed
        // Setting running here is what lets OnH264Nal start queueing NAL units.
        running = true;
        EncodedImage.Builder builder = outputBuilders.poll();
        if (builder == null) {
          return;
        }
        current_time = System.currentTimeMillis();
        callback.onEncodedFrame(builder.createEncodedImage(), new CodecSpecificInfo());
      } else {
        try {
          TimeUnit.NANOSECONDS.sleep(50);
          Logging.w(TAG, "Encoder is not ready for reading," + "stream=" + stream_id);
        } catch (InterruptedException e) {
        }
        return;
      }
    }catch (Exception e) {
      Logging.w(TAG,"deliverEncodedImage failed: "+e.getMessage());
    }
  }

  @Override
  public VideoCodecStatus encode(VideoFrame videoFrame, VideoEncoder.EncodeInfo encodeInfo) {
    encodeThreadChecker.checkIsOnValidThread();
    if (outputBuilders.size() > MAX_ENCODER_Q_SIZE) {           // Too many frames in the encoder.  Drop this frame.
      Logging.e(TAG, "Dropped frame, encoder queue full, "  + "stream=" + stream_id + " size=" + outputBuilders.size());
      return VideoCodecStatus.NO_OUTPUT;
    }
    // The first encode after init starts a daemon timer with a period of 1000 / (framerate + 3)
    // ms. For example, a framerate of 30 gives 30 ms, so ticks run slightly faster than frames
    // arrive.
    if (!this.scheduled) {
      this.timer = new Timer("ut12encoder_" + this.ssrc, true);
      this.createTickTask();
      this.timer.schedule(this.tickTask, 0l, 1000 / (this.framerate + 3));
      this.scheduled = true;
      this.stopped = false;
    }
    // Subscribes only once per session and asks for a key frame so the stream can start cleanly.
    if (!this.subscribed) {                     //the camera is being opened at present or has been subscribed before
      this.subscribed = true;
      Logging.w(TAG, "subscribe:"+this+" stream_id="+this.stream_id);
      this.provider.Subscribe(this, this.stream_id);
      this.requestKeyFrame(0);
      Logging.d(TAG, "begin to get data from camera" + " stream=" + this.stream_id);
    }

    // Because of the post-increment, this logs on calls 1, 101, 201 and so on, printing the
    // counter after the increment.
    if (sum_errors++ % 100 == 0) {
      long diff = System.currentTimeMillis() - start_time;
      Logging.d(TAG, "frames got from camera:" + sum_errors + " streamid=" + this.stream_id + " diff=" + diff);
      start_time = System.currentTimeMillis();
    }

    boolean key_frame_requested = false;
    // A key frame counts as requested if any entry in frameTypes asks for one.
    for (EncodedImage.FrameType frameType : encodeInfo.frameTypes) {
      if (frameType == EncodedImage.FrameType.VideoFrameKey) {
        key_frame_requested = true;
      }
    }
    if (key_frame_requested || shouldForceKeyFrame(videoFrame.getTimestampNs())) {//keyframe or key frame time reached
      requestKeyFrame(videoFrame.getTimestampNs());
    }

    // Each encode call emits at most one NAL unit, so SPS, PPS and slice data go out as separate
    // frames.
    byte[] data = GetDataFromQueue(key_frame_requested);  //non-blocking read from the nal queue
    if (data == null) {
      return VideoCodecStatus.OK;
    }
    // The size comes from the stored width and height, not from the NAL unit itself.
    EncodedImage.Builder builder =
        EncodedImage.builder()
            .setCaptureTimeNs(videoFrame.getTimestampNs())
            .setCompleteFrame(true)
            .setEncodedWidth(width)
            .setEncodedHeight(height)
            .setRotation(videoFrame.getRotation());
    EncodedImage.FrameType frameType = must_keyframe ? EncodedImage.FrameType.VideoFrameKey : EncodedImage.FrameType.VideoFrameDelta;

    // The copy goes into a direct buffer, and rewind moves the position back to 0 so the whole
    // unit can be read.
    ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
    buffer.put(data);
    ((Buffer) buffer).rewind();

    builder.setBuffer(buffer, null).setFrameType(frameType);
    outputBuilders.offer(builder);
    return VideoCodecStatus.OK;
  }

  @Override
  public VideoEncoder.ScalingSettings getScalingSettings() {
    encodeThreadChecker.checkIsOnValidThread();
    // initEncode always sets automaticResizeOn to false, so scaling is reported as OFF.
    if (automaticResizeOn) {
      return new VideoEncoder.ScalingSettings(20, 35);//low/high
    } else {
      return VideoEncoder.ScalingSettings.OFF;
    }
  }

  public VideoCodecStatus setChannelParameters(short packetLoss, long roundTripTimeMs) {
    encodeThreadChecker.checkIsOnValidThread();
    return VideoCodecStatus.OK;
  }

  @Override
  public VideoCodecStatus setRateAllocation(VideoEncoder.BitrateAllocation allocation, int newFramerate) {
    encodeThreadChecker.checkIsOnValidThread();
    // The sum from allocation is in bps, and the framerate is capped at MAX_VIDEO_FRAMERATE.
    int mFramerate= newFramerate;
    if (newFramerate > MAX_VIDEO_FRAMERATE) {
      mFramerate= MAX_VIDEO_FRAMERATE;
    }
    bitrateAdjuster.setTargets(allocation.getSum(), mFramerate);
    return VideoCodecStatus.OK;
  }

}
