/*
 * Turns H.264 NAL units from a shared queue into captured frames for WebRTC observers. Starting
 * capture launches a thread that calls tick in a loop. Tick creates and initializes the native
 * decoder on demand with the stored size; decode then polls one NAL, reads the picture size from
 * any SPS and passes the NAL to the decoder. Decoded frames return through onDecodedFrame, which
 * restamps, throttles and delivers them and keeps a backup that decode resends after 300 ms
 * without data. myrelease stops the thread before it releases the decoder and drains the queue.
 */
package org.webrtc;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class RawH264Capturer implements VideoCapturer,MyDecoderCallback{

            public static final String TAG = "RawH264Capturer";
            public @Nullable final EglBase.Context sharedContext;
            public List<CapturerObserver> capturerObservers = new ArrayList<>();
            /**
             * Both are cleared from threads other than the decode thread, hence volatile; stopped
             * makes tick return at once.
             */
            public volatile boolean stopped;
            public volatile boolean scheduled;
            public ConcurrentLinkedQueue<byte[]> nal_queue;
            public int ticked;
            public @Nullable Thread outputThread;
            public int width;//width of input image
            public int height;//height of input image
            public int framerate;
            public int sum_errors;
            public int frame_decoded;
            /**
             * Time of the last delivery, checked by the 200 ms throttle and by the 300 ms idle
             * resend.
             */
            public long last_frame_time;
            public @Nullable VideoFrame last_frame;
            public @Nullable H264Decoder decoder;
            public long nativedecoder;
            public long decodercallback;
            public boolean decoder_initialized;
            /**
             * True while tick is inside decode, so myrelease can wait before it releases the
             * decoder.
             */
            public volatile boolean decoding;
            /**
             * Set only around a decoder call, so only frames from fresh data replace the backup
             * and resends do not.
             */
            public boolean need_backup;

    public RawH264Capturer(@Nullable EglBase.Context sharedContext, ConcurrentLinkedQueue<byte[]> nal_queue) throws Exception {
        this.sharedContext = sharedContext;

        this.nal_queue = nal_queue;
        this.stopped = false;
        this.scheduled = false;
        this.ticked = 0;
        this.sum_errors= 0;
        this.frame_decoded =0;
        this.nativedecoder =0;
        this.decodercallback = 0;
        this.decoding = false;
        this.need_backup = false;
        this.last_frame_time = System.currentTimeMillis();
        this.last_frame = null;
    }
    private Thread createOutputThread() {
        Thread outputThread_ = new Thread("RawH264Capture.decodeThread") {
          @Override
          public void run() {
            while (scheduled) {
              tick();
            }
          }
        };
        return outputThread_;
      }

    /**
     * Returns 0 after a resend, -8 when there is nothing to decode, and otherwise the decoder's
     * result, which tick counts as an error unless it is 0.
     */
    private int decode() {
        byte[] target = this.nal_queue.poll();
        if(target == null || target.length < 5){
          try {
            TimeUnit.NANOSECONDS.sleep(50);
          } catch (InterruptedException e) {
          }
          // Example: with a backup present, the last delivery at t and no data since, polls before
          // t+300 return -8. The first poll after that resends the backup, which resets the timer,
          // so an idle source repeats its frame about every 300 ms.
          if (this.last_frame != null && System.currentTimeMillis() - this.last_frame_time >= 300) {
            // no new data: redeliver the last decoded frame
            this.need_backup = false;
            Logging.d(TAG, "Raw FFmpeg no data avaiable\u001a deliver last frame:ts=" + this.last_frame.getTimestampNs()/1000000);
            this.onDecodedFrame(this.last_frame);
            return 0;
          }
          return -8;
        }
        byte flag = target[4];
        boolean isKeyFrame = false;
        // IDR, SPS and PPS are flagged as key data, e.g. header 0x65 gives 0x65 & 0x1f = 5.
        if((flag&0x1f) == 5 || (flag&0x1f) == 7 || (flag&0x1f) == 8 ){
          //idr or sps or pps
          Logging.d(TAG, "Raw FFmpeg got the new keyframe:"+(flag&0x1f));
          isKeyFrame = true;
        }
        if((flag&0x1f) == 7){
          //get sps 
          boolean width_changed = false;
          try{
            // Parses the SPS payload past the start code and header byte; a parse failure is only
            // logged, and the NAL is still decoded.
            ByteBuffer xx=ByteBuffer.allocateDirect(target.length);
            xx.put(target,5,target.length-5);//remove header 00 00 00 01 7x
            xx.rewind();
            SeqParameterSet sps=SeqParameterSet.read(xx);
            int[] pixdim=sps.getPicSize();
            if(pixdim!=null)
            {
                int new_width=pixdim[0];
                int new_height=pixdim[1];
                // A new size is stored, but it reaches the decoder only when the decoder is next
                // initialized.
                if(new_width!=this.width)
                {
                  this.width=new_width;
                  width_changed = true;
                }
                if(new_height!=this.height)
                {
                  this.height=new_height;
                  width_changed = true;
                }
            }
            if(width_changed){
              Logging.d(TAG, "Raw FFmpeg got the new width/height:"+this.width+"*"+this.height);
            }
          }catch(Exception e){
            Logging.e(TAG, "Raw FFmpeg failed to get sps",e);
          }
        }
        this.need_backup = true;
        int ret = this.decoder.Decode(this.nativedecoder, isKeyFrame, SystemClock.elapsedRealtime(),target);
        return ret;
      }

    /**
     * The decode thread is stopped and joined before the decoder is released; pending NALs are
     * discarded and the backup frame is released.
     */
    private void myrelease() {
        //release all resouces
        this.stopped = true;
        stopOnOutputThread();
        if(this.decoder_initialized){
          // wait for a running decode to finish, at most 100 ms
          int tried = 0;
          while(this.decoding){
            tried = tried + 1;
            if(tried>100){
              break;
            }
            try {
              TimeUnit.NANOSECONDS.sleep(1000000);
            } catch (InterruptedException e) {
            }
          }
          // Cleared handles make the next tick build a new decoder, so capture can restart after a
          // release.
          this.decoder_initialized = false;
          this.decoder.Release(this.nativedecoder,this.decodercallback);
          this.nativedecoder =0;
          this.decodercallback =0;
        }
        // Drops every queued NAL so a restart does not decode stale data.
        while (true) {
          byte[] copy = nal_queue.poll();
          if (copy == null) {
            break;
          }
      }
      if(this.last_frame != null){
        this.last_frame.release();
        this.last_frame =null;
      }
    }

      private void reset_decoder(){
        if(this.nativedecoder!=0){
          this.decoder.Release(this.nativedecoder,this.decodercallback);
          this.decoder = null;
          this.nativedecoder = 0;
          this.decodercallback = 0;
        }
        this.decoder = new H264Decoder();
        this.nativedecoder = this.decoder.createNativeVideoDecoder();
        Logging.d(TAG, "create Raw FFmpeg decoder ="+this.nativedecoder);
        this.decoder_initialized = false;
    }
    private void stopOnOutputThread() {
        scheduled = false;
        Thread thread = outputThread;
        // The join is skipped on the decode thread itself, which would otherwise wait for its own
        // end; an interrupt during the join is restored.
        if (thread != null && thread != Thread.currentThread()) {
          try {
            thread.join();
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
          }
        }
        outputThread = null;
      }


  /**
   * There is no duplicate check, so an observer added twice gets each frame twice.
   */
  public void addCaptureObserver(CapturerObserver observer) {
    if (observer != null) {
        this.capturerObservers.add(observer);
    }
  }
  @Override
  public void changeCaptureFormat(int width, int height, int framerate) {
    // A non-positive framerate becomes 5. A changed framerate forces a full release, which stops
    // the thread, so the block below starts a new one; e.g. going from 15 to 25 fps rebuilds the
    // decoder. The width and height are ignored.
    if(framerate<=0){
      framerate = 5;
    }
    if (this.framerate != framerate) {
      this.myrelease();
      this.framerate = framerate;
    }
    if (!this.scheduled) {
      this.scheduled = true;
      //ffmpeg impl
      //H264 decoder impl
      //run a task: decoder [nal] with timestamp ->CapturerObserver
      this.outputThread = createOutputThread();
      this.outputThread.start();
    }
    this.stopped = false;
  }

  public void deleteCaptureObserver(CapturerObserver observer) {
    if (observer != null) {
        this.capturerObservers.remove(observer);
    }
  }

  @Override
  public void dispose() {
    myrelease();
  }

  @Override
  public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
    if (observer != null) {
        this.capturerObservers.add(observer);
    }
  }

  @Override
  public boolean isScreencast() {
    return true;
  }
  @Override
  @CalledByNative
  public void onDecodedFrame(VideoFrame frame){
    // Null frames count toward sum_errors; the log fires at counts 0, 10, 20 and so on.
    if (frame == null) {
        if (this.sum_errors%10==0){
            Logging.e(TAG, "Raw FFmpeg (capture) got null video frames. errors="+this.sum_errors);
        }
        this.sum_errors=this.sum_errors+1;
        return;
    }
    long timestampNS=TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
    VideoFrame copyframe=new VideoFrame(frame.getBuffer(),frame.getRotation(),timestampNS);
    // Tests the count before the increment, so the log shows decoded=1, 101, 201.
    if (this.frame_decoded++%100==0){
        Logging.d(TAG, "Raw FFmpeg 100 video frames decoded="+this.frame_decoded+" ts="+copyframe.getTimestampNs());
    }
    // Every sixth frame is delivered only if more than 200 ms have passed since the last delivery;
    // other frames always go out and reset the timer. At 30 fps the sixth frame arrives about 33
    // ms after the fifth and is dropped, giving about 25 fps.
    if (this.frame_decoded%6==0){
        if (System.currentTimeMillis() - this.last_frame_time > 200){
            this.last_frame_time = System.currentTimeMillis();
            for (int i = 0; i < this.capturerObservers.size(); i++) {
                this.capturerObservers.get(i).onFrameCaptured(copyframe);
            }
        }
    }else {
        this.last_frame_time = System.currentTimeMillis();
        for (int i = 0; i < this.capturerObservers.size(); i++) {
            this.capturerObservers.get(i).onFrameCaptured(copyframe);
        }
    }
    if (need_backup) {
        if (this.last_frame != null) {
            this.last_frame.release();
            this.last_frame = null;
        }
        // The backup shares the buffer of the delivered frame and holds its own reference; an
        // earlier backup is released before it is replaced.
        copyframe.getBuffer().retain();
        this.last_frame = new VideoFrame(copyframe.getBuffer(), copyframe.getRotation(), copyframe.getTimestampNs());
    }
  }

  @Override
  public void startCapture(int width, int height, int framerate) {
    // The size is kept for the next initDecode; a decoder already running keeps its size.
    this.width = width;
    this.height = height;
    if(framerate<=0){
      framerate = 5;
    }
    this.framerate = framerate;
    if (!this.scheduled) {
      this.scheduled = true;
      //ffmpeg impl
      //H264 decoder impl
      //run a task: decoder [nal] with timestamp ->CapturerObserver
      this.outputThread = createOutputThread();
      this.outputThread.start();
    }
    this.stopped = false;
  }

  @Override
  public void stopCapture() throws InterruptedException {
    //release all resouces
    myrelease();
  }


  public void tick() {
    if(this.stopped){
      return;
    }
    // A failed create or initDecode leaves the decoder unready, so the next tick retries.
    if(this.decoder_initialized==false){
      if(this.nativedecoder ==0){
        reset_decoder();
      }
      if(this.nativedecoder ==0){
        Logging.e(TAG, "Raw FFmpeg decoder can not be initilized!");
        return;
      }
      long callback = this.decoder.initDecode(this.nativedecoder, width, height,(MyDecoderCallback)this);
      if(callback==0){
        Logging.e(TAG, "Raw FFmpeg decoder can not be initilized!");
        return;
      }else{
        Logging.e(TAG, "Raw FFmpeg decoder initilaized with callback="+callback);
      }
      this.decoder_initialized =true;
    }
    this.decoding = true;
    int result = decode();
    this.decoding = false;
    // Cleared so that frames delivered between decode calls do not replace the backup.
    this.need_backup = false;
    if (result == 0) {
      this.ticked=this.ticked+1;
      if(this.ticked%100==0){
        Logging.d(TAG, "Raw FFmpeg 100 frame ticked="+this.ticked);
      }
    } else if (result == -8) {
      // no frame available
    } else {
        // Decode errors and null frames share sum_errors; a summary is logged every tenth time.
        Logging.e(TAG, "Raw FFmpeg decode error! ret="+result);
        this.sum_errors=this.sum_errors+1;
        if (this.sum_errors%10==0){
            Logging.d(TAG, "Raw FFmpeg decoder error reached limit,errors="+this.sum_errors);
        }
    }
  }
}
