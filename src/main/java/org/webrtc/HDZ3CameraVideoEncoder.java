/*
 * Stands in for a WebRTC video encoder while the H.264 data actually comes from a RawH264Provider.
 * encode() only queues an EncodedImage.Builder carrying the frame's capture time, size and
 * rotation. A daemon Timer firing at the configured frame rate calls tick() and
 * deliverEncodedImage(), which pairs the oldest queued builder with the next NAL polled from the
 * provider and passes the result to the Callback. outputBuilders is shared between the encode
 * thread and the timer thread, and the subscribed and stopped flags gate the timer side.
 * initEncode must run first to set the callback; the first encode() starts the timer and
 * subscribes, and release() undoes both.
 */
package org.webrtc;

import android.annotation.TargetApi;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

@TargetApi(19)
public class HDZ3CameraVideoEncoder implements VideoEncoder,RawH264Consumer {
    public static final String TAG = "HDZ3CameraVideoEncoder";
    public final Map<String,String> params;
    public static final int MAX_VIDEO_FRAMERATE = 30;

    /**
     * encode() drops a frame only when more than this many builders are waiting, so up to three
     * builders can be queued at once.
     */
    public static final int MAX_ENCODER_Q_SIZE = 2;
    public static final int MEDIA_CODEC_RELEASE_TIMEOUT_MS = 5000;
    /**
     * Builders queued by encode() and consumed one per tick by deliverEncodedImage();
     * LinkedBlockingDeque lets the encode thread and the timer thread share it without extra
     * locking.
     */
    public final BlockingDeque<EncodedImage.Builder> outputBuilders;
    public final ThreadUtils.ThreadChecker encodeThreadChecker = new ThreadUtils.ThreadChecker();
    public final int keyFrameIntervalSec; // Base interval for generating key frames.
    // Interval at which to force a key frame.
    public final long forcedKeyFrameNs;
    public RawH264Provider provider;
    /**
     * Timestamp passed to the last successful requestKeyFrame call; reset to -1 by
     * initEncodeInternal.
     */
    public long lastKeyFrameNs;
    @Nullable public volatile Exception shutdownException;
    public int init_bitrate;
    public boolean automaticResizeOn;
    public Callback callback;
    public int init_framerate;
    public final BitrateAdjuster bitrateAdjuster;
    public int adjustedBitrate; // Bitrate that `bitrateAdjuster` recommends.
    @Nullable
    public ByteBuffer configBuffer;  // Content of the config frame.
    public volatile boolean running;
    public int sum_errors;//累计错误数
    /**
     * True between the provider Subscribe in encode() and the Unsubscribe in release(); while it
     * is false, deliverEncodedImage only waits and logs.
     */
    public boolean subscribed;
    //Timer scheduler
    public boolean starting;
    public boolean stopped;
    public boolean scheduled;

    public int capture_frames;
    @Nullable
    public Timer timer;
    public boolean must_keyframe;
    public boolean need_change_resolution;
    public byte stream_id;
    public int framerate;
    /**
     * Stays false until the first key-frame NAL arrives after initEncode, so the first frame
     * handed to the callback is a key frame.
     */
    public boolean start_encoding;
    public int width;
    public int height;
    //Timer task executor
    @Nullable
    public java.util.TimerTask tickTask;
    @SuppressWarnings("deprecation")
    public HDZ3CameraVideoEncoder(Map<String,String> params, RawH264Provider provider,
                                  int width,int height,int framerate) {
        this.params = params;
        this.provider=provider;
        this.keyFrameIntervalSec=20;
        // With this at zero, shouldForceKeyFrame always returns false, so key frames come only
        // from requests in the encode info or from the start-up gate in deliverEncodedImage.
        this.forcedKeyFrameNs = 0L;
        this.outputBuilders = new LinkedBlockingDeque<>();
        this.bitrateAdjuster = new BaseBitrateAdjuster();
        // Detaching lets the first checked call, usually initEncode, bind the checker to whichever
        // thread does the encoding.
        this.encodeThreadChecker.detachThread();
        this.width = width;
        this.height = height;
        this.starting=false;
        this.stopped=false;
        this.scheduled=false;
        this.sum_errors=0;
        this.subscribed=false;
        this.timer=null;
        this.capture_frames=0;
        this.must_keyframe=false;
        this.need_change_resolution=false;
        this.stream_id=0;
        this.framerate=framerate;
        // The rate also sets the timer period in encode(), so it is floored at 5 to keep the
        // period at no more than 200 ms; for example 3 becomes 5.
        if(this.framerate<5) this.framerate=5;
        this.start_encoding=false;
        Logging.d(TAG, "Create HDZ3 camera encoder " + "ssrc=" + params.get("has_ssrc")+" framerate="+this.framerate);
    }

    /**
     * Bitrate targets stay in bitrateAdjuster only; nothing is forwarded to the provider here, so
     * setRateAllocation reports OK.
     */
    private VideoCodecStatus updateBitrate() {
        return VideoCodecStatus.OK;
    }

    @Override
    public void change_resolution(int width,int height){
        this.width = width;
        this.height = height;
    }

    private void change_encoder_settings(){
        // Runs only when need_change_resolution is set and the provider is subscribed; after
        // pushing init_bitrate for this stream it clears the flag, so each request is applied
        // once.
        if(!this.need_change_resolution) return;
        if(!this.subscribed||this.provider==null) return;
        this.provider.change_encoder_bitrate(this.init_bitrate,(byte)(this.stream_id));
        this.need_change_resolution=false;
    }

    /**
     * Runs on the timer thread and handles one builder and at most one NAL per call, so the output
     * rate follows the timer period rather than the capture rate.
     */
    public void deliverEncodedImage() {
        try {
            if(!this.subscribed) {
                try {
                    // Sleeps only 50 ns, so in effect this logs and returns; the next tick tries
                    // again.
                    TimeUnit.NANOSECONDS.sleep(50);
                    Logging.w(TAG, "Encoder is not ready for reading,stream=" + this.stream_id);
                } catch (InterruptedException ex) {
                }
                //若采集未开启，则不应处理UT12编码器
                return;
            }
            //3.处理UT12编码
            EncodedImage.Builder builder = outputBuilders.poll();
            // The builder is removed before a NAL is known to exist, so a tick with no NAL
            // available loses that builder's capture time and the next frame uses a later builder.
            if (builder != null) {
                byte[] nal_data = this.provider != null ? this.provider.poll() : null;
                if (nal_data != null) {
                    boolean key_frame = false;
                    // Byte 4 is the NAL header after a 4-byte start code; its low 5 bits give the
                    // type, and 5 (IDR slice), 7 (SPS) and 8 (PPS) count as key frames. A NAL
                    // shorter than 5 bytes throws here and is logged by the generic catch below.
                    int nal_type=(int)nal_data[4]&0x1f;
                    if (nal_type== 5||nal_type==7||nal_type==8){
                        key_frame = true;
                    }
                    if (!start_encoding) {
                        // A delta NAL before the first key frame is dropped together with its
                        // builder, and a new key frame is requested from the provider.
                        if (!key_frame) {
                            //发送异常,请求编码器重置
                            this.requestKeyFrame(this.stream_id);
                            return;
                        } else {
                            start_encoding = true;
                        }
                    }
                    // Because of the post-increment the log fires on the 1st, 101st, 201st frame
                    // and so on, plus on every key frame.
                    if (capture_frames++ % 100 == 0||key_frame){
                        Logging.d(TAG, "HDZ3 got nals frames="+capture_frames +" length="+nal_data.length+" iskeyframe="+key_frame);
                    }
                    this.must_keyframe=false;
                    // Reports the real byte count, so getAdjustedBitrateBps reflects what the
                    // provider produced.
                    this.bitrateAdjuster.reportEncodedFrame(nal_data.length);
                    //返回发送数据...
                    ByteBuffer buffer=ByteBuffer.allocateDirect(nal_data.length);
                    buffer.put(nal_data);
                    ((Buffer) buffer).rewind();
                    final EncodedImage.FrameType frameType=key_frame?EncodedImage.FrameType.VideoFrameKey: EncodedImage.FrameType.VideoFrameDelta;
                    builder
                            .setBuffer(buffer, null)
                            .setFrameType(frameType);
                    CodecSpecificInfo info = new CodecSpecificInfo();
                    // callback is set in initEncode; a tick before that throws
                    // NullPointerException, which the generic catch logs.
                    callback.onEncodedFrame(builder.createEncodedImage(), info);
                }
            }else {
                try {
                    TimeUnit.NANOSECONDS.sleep(50);
                    Logging.w(TAG, "Encoder is far behind reading,stream=" + this.stream_id);
                } catch (InterruptedException ex) {
                }
            }
        } catch (IllegalStateException e) {
            Logging.e(TAG, "deliverEncodedImage failed", e);
        } catch (Exception e) {
            Logging.w(TAG, "deliverEncodedImage failed: "+e.getMessage());
        }
    }

    @Override
    public VideoCodecStatus encode(VideoFrame frame, EncodeInfo info) {
        encodeThreadChecker.checkIsOnValidThread();
        //begin to schedule task....
        if(!this.scheduled){
            Logging.d(TAG, "begin to schedule timer,framterate="+this.framerate);
            this.scheduled=true;
            this.timer = new java.util.Timer("HDZ3Encoder", /* is_deamon */ true);
            this.tickTask = createTickTask();
            // The period is whole milliseconds, so 30 fps gives 1000/30 = 33 ms, about 30.3 ticks
            // per second.
            this.timer.schedule(tickTask, 0,(int)(1000/this.framerate));
            this.stopped=false;
        }
        if(!this.subscribed){
            this.starting=true;
            // Set before Subscribe so a repeated encode call cannot subscribe twice.
            this.subscribed=true;//避免重复初始化
            this.provider.Subscribe(this,this.stream_id);
            change_encoder_settings();
            // Asks stream 0 for a key frame so the start-up gate in deliverEncodedImage opens
            // soon.
            this.provider.requestKeyFrame((byte)0);
            Logging.d(TAG, "HDZ3 begin to get data from camera h264 stream!");
        }
        // Returning NO_OUTPUT leaves the queue as it is; the timer keeps draining it at one
        // builder per tick.
        if (this.outputBuilders.size() > MAX_ENCODER_Q_SIZE) {
            // Too many frames in the encoder.  Drop this frame.
            Logging.e(TAG, "Dropped frame, encoder queue full:"+this.outputBuilders.size());
            return VideoCodecStatus.NO_OUTPUT;
        }
        //只入列，不处理...
        boolean requestedKeyFrame = false;
        for (EncodedImage.FrameType frameType : info.frameTypes) {
            if (frameType == EncodedImage.FrameType.VideoFrameKey) {
                requestedKeyFrame = true;
            }
        }
        if(requestedKeyFrame||shouldForceKeyFrame(frame.getTimestampNs())){
            requestKeyFrame(frame.getTimestampNs());
        }
        // Width and height come from the fields, not from the VideoFrame, so change_resolution
        // controls the reported size.
        EncodedImage.Builder builder = EncodedImage.builder()
                .setCaptureTimeNs(frame.getTimestampNs())
                .setCompleteFrame(true)
                .setEncodedWidth(width)
                .setEncodedHeight(height)
                .setRotation(frame.getRotation());
        this.outputBuilders.offer(builder);
        return VideoCodecStatus.OK;
    }

    public void tick() {
        // Set by release and initEncodeInternal; cleared only when encode schedules a new timer.
        if(stopped) return;
        deliverEncodedImage();
    }

    @Override
    public VideoCodecStatus release() {
        encodeThreadChecker.checkIsOnValidThread();
        //停止从提供者接收数据
        this.stopped=true;
        if(this.subscribed){
            this.subscribed=false;
            this.provider.Unsubscribe(this,this.stream_id);
            this.starting=false;
        }
        if (this.timer != null) {
            Logging.d(TAG, "end of  schedule timer!");
            this.timer.cancel();
            this.timer = null;
            if (this.tickTask != null) {
                this.tickTask.cancel();
                this.tickTask = null;
            }
            this.scheduled=false;
        }
        this.running=false;
        VideoCodecStatus returnValue = VideoCodecStatus.OK;
        // Detaching allows the next initEncode to come from a different thread.
        encodeThreadChecker.detachThread();
        return returnValue;
    }

    @Override
    public VideoCodecStatus setRateAllocation(BitrateAllocation bitrateAllocation, int framerate) {
        encodeThreadChecker.checkIsOnValidThread();
        // For example 60 becomes 30 before the targets are set; getSum() is in bits per second.
        if (framerate > MAX_VIDEO_FRAMERATE) {
            framerate = MAX_VIDEO_FRAMERATE;
        }
        bitrateAdjuster.setTargets(bitrateAllocation.getSum(), framerate);
        return updateBitrate();
    }

    public VideoCodecStatus setChannelParameters(short packetLoss, long roundTripTimeMs) {
        encodeThreadChecker.checkIsOnValidThread();
        return VideoCodecStatus.OK;
    }

    @Override
    public ScalingSettings getScalingSettings() {
        encodeThreadChecker.checkIsOnValidThread();
        // initEncode always resets automaticResizeOn to false, so after initialisation this
        // returns OFF.
        if (automaticResizeOn) {
            return new ScalingSettings(20, 29);
        }
        return ScalingSettings.OFF;
    }

    private VideoCodecStatus initEncodeInternal(Settings settings){
        // Stops delivery until encode() creates a fresh timer, which is also what clears stopped
        // again.
        this.stopped=true;
        try {
            encodeThreadChecker.checkIsOnValidThread();
            // A call from the wrong thread returns FALLBACK_SOFTWARE instead of throwing.
            lastKeyFrameNs = -1;
        } catch (IllegalStateException e) {
            Logging.e(TAG, "initEncodeInternal failed", e);
            return VideoCodecStatus.FALLBACK_SOFTWARE;
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.tickTask != null) {
            this.tickTask.cancel();
            this.tickTask = null;
        }
        this.scheduled=false;
        this.running=true;
        // After every re-init the encoder waits again for a key frame before delivering anything.
        this.start_encoding=false;
        return VideoCodecStatus.OK;
    }

    /**
     * A TimerTask can be scheduled only once, so each new timer gets a fresh task.
     */
    private java.util.TimerTask createTickTask() {
        return new java.util.TimerTask() {
            @Override
            public void run() {
                tick();
            }
        };
    }

/**
 * Init the encoder with the given parameters.
 */
@Override
public VideoCodecStatus initEncode(Settings settings, Callback callback) {
    encodeThreadChecker.checkIsOnValidThread();
    this.callback=callback;
    this.automaticResizeOn = false;
    // startBitrate is in kbps, hence the *1000; when either value is zero the adjuster keeps its
    // earlier targets.
    if (settings.startBitrate != 0 && settings.maxFramerate != 0) {
        this.bitrateAdjuster.setTargets(settings.startBitrate*1000,settings.maxFramerate);
    }
    this.adjustedBitrate = bitrateAdjuster.getAdjustedBitrateBps();
    Logging.d(TAG, "initEncode(HDZ3): " + width + " x " + height + ". @ " + settings.startBitrate
            + "kbps. Fps: " + settings.maxFramerate+" ssrc="+params.get("has_ssrc"));

    this.start_encoding=false;
    this.tickTask=null;
    //根据起始码率估算目标宽度
    if(settings.maxFramerate!=60){
        int target_width=1280;
        int bitrate=settings.startBitrate;
        if(bitrate>=2000) {
            target_width=1920;
        }else {
            if(bitrate<1024){
                if(bitrate>512){
                    target_width=960;
                    if(bitrate<768){
                        bitrate=768;
                    }
                }else{
                    target_width=640;
                    bitrate=512;
                }
            }
        }
        if(target_width!=this.width){
            Logging.d(TAG, "initEncode may try to  change bitrate=" + bitrate);
        }

    }
    // Cancels any running timer, stops delivery and resets the key-frame gate.
    return initEncodeInternal(settings);
}

private void releaseCodecOnOutputThread() {
        // No codec is held here, so releasing only drops configBuffer.
        Logging.d(TAG, "Releasing UT12 camera on output thread");
        this.configBuffer=null;
        Logging.d(TAG, "Release on output thread done");
}

/**
 * The argument is stored as lastKeyFrameNs after the provider call; if the provider throws
 * IllegalStateException it is logged and lastKeyFrameNs keeps its old value.
 */
private void requestKeyFrame(long presentationTimestampNs) {
    // Ask the provider for a key frame "soon".
    try{
        if (this.provider!=null) {
            this.provider.requestKeyFrame(this.stream_id);
        }
        lastKeyFrameNs = presentationTimestampNs;
    }catch (IllegalStateException ex){
        Logging.e(TAG, "requestKeyFrame failed", ex);
    }
}

private boolean shouldForceKeyFrame(long presentationTimestampNs) {
    encodeThreadChecker.checkIsOnValidThread();
    // For example, with forcedKeyFrameNs of 2 s and a last key frame at 1 s, a frame stamped after
    // 3 s forces a key frame.
    return forcedKeyFrameNs > 0 && presentationTimestampNs > lastKeyFrameNs + forcedKeyFrameNs;
}
    // Encoded data is polled from the provider in deliverEncodedImage instead.
    @Override
    public void OnH264Nal(byte[] data) {
    }
    @Override
    public String getImplementationName() {
        return "UT12HWEncoder";
    }


}
