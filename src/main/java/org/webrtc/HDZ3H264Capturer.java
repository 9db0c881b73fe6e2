/*
 * Feeds WebRTC with video decoded from a raw H.264 stream. A RawH264Provider pushes NALs into
 * nal_queue through OnH264Nal, and a daemon Timer started by startCapture calls tick() at the
 * capture frame rate. On first use tick() sets up a hardware H.264 decoder found through
 * MediaCodecList, then decodes one queued NAL per tick. Decoded frames come back through
 * onDecodedFrame and go to each registered CapturerObserver before being released. tick() and
 * myrelease() are synchronized so a release cannot overlap a decode, and stopCapture or dispose
 * cancels both the timer and the subscription.
 */
package org.webrtc;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class HDZ3H264Capturer implements VideoCapturer, VideoDecoder.Callback,RawH264Consumer{
    public static final String TAG = "HDZ3H264Capturer";
    public List<CapturerObserver> capturerObservers=new ArrayList<>();
    /**
     * A java.util.Timer cannot be scheduled again after cancel, so startCapture replaces the
     * cancelled one with a new Timer and a new task.
     */
    public Timer timer=new Timer("HDZ3H264Capture", true);
    /**
     * Starts true, so OnH264Nal ignores NALs that arrive before startCapture.
     */
    public boolean stopped;
    public boolean scheduled;
    public int ticked;
    public int height;
    public int width;
    public int framerate;
    /**
     * Unbounded; filled on the provider's thread and drained on the timer thread, hence the
     * concurrent queue.
     */
    public ConcurrentLinkedQueue<byte[]> nal_queue;
    public RawH264Provider provider;
    @Nullable
    public VideoDecoder decoder;
    /**
     * False means tick must call initDecode before decoding, even when the decoder object already
     * exists.
     */
    public boolean decoder_initialized;
    @Nullable public final EglBase.Context sharedContext;
    /**
     * Counts both ERROR results in tick and null frames in onDecodedFrame; tick resets it once it
     * exceeds 5.
     */
    public int sum_errors;
    public int frame_decoded;
    /**
     * The same DecodeInfo instance is passed to every decode call.
     */
    public VideoDecoder.DecodeInfo decodeinfo;
    public boolean subscribed;
    public boolean decoding;
    public byte stream_id;
    public HDZ3H264Capturer(@Nullable EglBase.Context sharedContext, RawH264Provider provider,byte stream_id) throws Exception {
        this.sharedContext = sharedContext;
        this.stopped=true;
        this.scheduled=false;
        this.ticked=0;
        this.nal_queue=new ConcurrentLinkedQueue<>();
        this.provider=provider;
        this.stream_id=stream_id;
        this.sum_errors=0;
        this.frame_decoded=0;
        this.decoding=false;
        this.subscribed=false;
        this.decodeinfo= new VideoDecoder.DecodeInfo(false,0);
    }
    //Timer executor, a new one for each start
    public java.util.TimerTask tickTask;

    /**
     * Synchronized with tick, so the decoder cannot be released while a decode call is running on
     * the timer thread.
     */
    private synchronized void myrelease(){
        stopped = true;
        if(this.subscribed){
            this.provider.Unsubscribe(this,this.stream_id);
            this.subscribed=false;
            //Start to clear cache
            while(true){
                byte[] data=nal_queue.poll();
                if(data==null) break;
            }
        }
        if(this.decoder_initialized){
            this.decoder_initialized=false;
            decoder.release();
        }
        if (this.scheduled) {
            // The cancelled Timer cannot take new tasks; startCapture builds a new one.
            timer.cancel();
            this.scheduled = false;
        }
    }

    private VideoCodecStatus decode(){
        //1.解码图片
        byte[] frame=nal_queue.poll();
        boolean key_frame=false;
        // An empty queue, or a NAL too short to hold a header, returns TIMEOUT, which tick
        // ignores; a short NAL polled here is lost.
        if(frame==null||frame.length<5){
            try {
                TimeUnit.NANOSECONDS.sleep(15);
            } catch (InterruptedException ex) {}
            return VideoCodecStatus.TIMEOUT;
        }
        // Byte 4 is the NAL header after a 4-byte start code; types 5, 7 and 8 (IDR slice, SPS,
        // PPS) mark a key frame.
        int nal_type=(int)frame[4]&0x1f;
        if (nal_type== 5||nal_type==7||nal_type==8){
            key_frame=true;
        }
        // The capture time is taken at decode time from the monotonic clock in milliseconds; for
        // example 12345 ms becomes 12345000000 ns.
        long stamp_ns = java.util.concurrent.TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
        EncodedImage.FrameType frameType=key_frame?EncodedImage.FrameType.VideoFrameKey: EncodedImage.FrameType.VideoFrameDelta;
        ByteBuffer buffer=ByteBuffer.allocateDirect(frame.length);
        buffer.put(frame);
        ((Buffer) buffer).rewind();
        EncodedImage.Builder builder = EncodedImage.builder()
                .setCompleteFrame(true)
                .setEncodedWidth(width)
                .setEncodedHeight(height);
        builder
                .setBuffer(buffer, null)
                .setFrameType(frameType);
        builder.setCaptureTimeNs(stamp_ns);

        // Width and height come from startCapture or change_resolution.
        return this.decoder.decode(builder.createEncodedImage(),this.decodeinfo);
    }

    /**
     * Returns the first decoder in list order that passes isSupportedCodec, or null when none
     * does, which leaves reset_decoder without a decoder.
     */
    private @Nullable MediaCodecInfo findCodecForType(VideoCodecMimeType type) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
            MediaCodecInfo info = null;
            try {
                info = MediaCodecList.getCodecInfoAt(i);
            } catch (IllegalArgumentException e) {
                Logging.e(TAG, "Cannot retrieve decoder codec info", e);
            }
            if (info == null) {
                continue;
            }
            // Check if this is a hardware decoder
            if (info.isEncoder() || info.getName().startsWith("OMX.google.")) {
                continue;
            }
            // Check if the decoder supports our video format type.
            if (isSupportedCodec(info, type)) {
                return info;
            }
        }
        return null; // No hardware H.264 decoder.
    }

    private boolean isSupportedCodec(MediaCodecInfo info, VideoCodecMimeType type) {
        final String name = info.getName();
        // Check if codec supports the type.
        if (!MediaCodecUtils.codecSupportsType(info, type)) {
            return false;
        }
        // Check if the decoder offers a supported color format for the type.
        Integer colorFormat=null;
        try {
            colorFormat = MediaCodecUtils.selectColorFormat(
                    MediaCodecUtils.DECODER_COLOR_FORMATS, info.getCapabilitiesForType(type.mimeType()));
        } catch (Exception e) {
            Logging.e(TAG, "Can not retrieve decoder capabilities", e);
            return false;
        }
        if (colorFormat == null) {
            return false;
        }
        Logging.d(TAG,"the decoder "+name+" will be used!");
        return true;
    }

    private void reset_decoder(){
        // Cleared first so a failed search leaves decoder null, and tick logs and retries on its
        // next run.
        this.decoder=null;
        VideoCodecMimeType type = VideoCodecMimeType.H264;
        MediaCodecInfo codecinfo = findCodecForType(type);
        if(codecinfo==null){
            return;
        }
        MediaCodecInfo.CodecCapabilities capabilities = codecinfo.getCapabilitiesForType(type.mimeType());
        this.decoder=new AndroidVideoDecoder(new MediaCodecWrapperFactoryImpl(),codecinfo.getName(),type, MediaCodecUtils.selectColorFormat(MediaCodecUtils.DECODER_COLOR_FORMATS, capabilities),sharedContext,true);
        // The new decoder still needs initDecode, which tick performs.
        this.decoder_initialized=false;
    }

    @Override
    public void OnH264Nal(byte[] data) {
        // Data is dropped while stopped, so only a started capturer buffers NALs.
        if(this.nal_queue!=null&&!stopped){
            this.nal_queue.add(data);//add the data
        }
    }

    public void addCaptureObserver(CapturerObserver observer) {
        if(observer!=null) {
            this.capturerObservers.add(observer);
        }
    }

    @Override
    public void change_resolution(int width,int height){
        this.width=width;
        this.height=height;
    }


    @Override
    public void changeCaptureFormat(int i, int i1, int i2) {

    }

    public void deleteCaptureObserver(CapturerObserver observer) {
        if(observer!=null) capturerObservers.remove(observer);
    }

    @Override
    public void dispose() {
        myrelease();
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        if(observer!=null) {
            this.capturerObservers.add(observer);
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void onDecodedFrame(VideoFrame frame,Integer decodeTimeMs, Integer qp) {
        if (frame == null) {
            // Null frames are only counted; the log fires when the count is 0, 10, 20 and so on.
            if(this.sum_errors%10==0) {
                Logging.e(TAG, "Hardware decoder (capture) got null video frames. errors=" + this.sum_errors);
            }
            this.sum_errors+=1;
            return;
        }
        this.frame_decoded+=1;
        if(this.frame_decoded%1000==0) Logging.d(TAG, "Hardware decoder 1000 video frames decoded=" + this.frame_decoded+" ts="+frame.getTimestampNs());
        // Observers are called in the order they were added.
        for(int i=0;i<this.capturerObservers.size();++i){
            this.capturerObservers.get(i).onFrameCaptured(frame);
        }
        // Released after all observers return, so an observer that keeps the frame must retain it
        // itself.
        frame.release();
    }
    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width=width;
        this.height=height;
        // A rate of 0 or less becomes 5; the period is whole milliseconds, so 30 gives 1000/30 =
        // 33 ms.
        this.framerate=framerate<=0?5:framerate;
        this.stopped=false;
        if(!this.scheduled){
            // The Timer from the field initialiser or from an earlier run is cancelled and
            // replaced, because a cancelled Timer cannot be scheduled again.
            timer.cancel();
            timer=new Timer("HDZ3H264Capture", true);
            tickTask=new TimerTask() {
                @Override
                public void run() {
                    tick();
                }
            };
            timer.schedule(tickTask,0,1000/this.framerate);
            this.scheduled=true;
        }
        if(!this.subscribed) {
            // Subscribing after the timer is already running means the first ticks may find the
            // queue empty and get TIMEOUT.
            this.provider.Subscribe(this, this.stream_id);
            this.subscribed=true;
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        myrelease();
    }

    public synchronized void tick(){
        if(stopped) return;
        //step2
        VideoCodecStatus ret;
        if(!decoder_initialized){
            //尝试获取并初始化HW解码器...
            if(decoder==null){
                // A decoder is only built when none exists; after an error reset the same object
                // is initialised again.
                reset_decoder();//尝试重置解码器
            }
            if(decoder==null){
                //未成功...
                Logging.e(TAG, "hardware decoder can not be initilized!" );
                return;
            }
            VideoDecoder.Settings settings=new VideoDecoder.Settings(4,this.width,this.height);
            // On failure decoder_initialized stays false, so every later tick retries initDecode.
            if((ret=decoder.initDecode(settings,this))!=VideoCodecStatus.OK) {
                Logging.e(TAG, "RawH264 (capture) decoder can not be initilized !" );
                return;
            }
            decoder_initialized=true;
        }
        this.decoding=true;
        ret=decode();
        this.decoding=false;
        if(ret==VideoCodecStatus.OK){
            this.ticked+=1;
            if(this.ticked%1000==0) Logging.d(TAG,"Hardware decoder 1000 frame ticked="+this.ticked);
        }else{
            if(ret==VideoCodecStatus.ERROR){
                this.sum_errors+=1;
                // The sixth ERROR since the last reset releases the decoder; the next tick runs
                // initDecode again on the same object.
                if(this.sum_errors>5){
                    Logging.d(TAG, "Hardware decoder decoder error reached limit,reset it! "+"errors="+this.sum_errors);
                    this.decoder_initialized=false;
                    decoder.release();
                    this.sum_errors=0;
                }
            }
            // NO_OUTPUT asks for a key frame and throws away queued NALs until it reaches a
            // key-frame NAL. That NAL stays at the head, so decoding picks up with it.
            if(ret==VideoCodecStatus.NO_OUTPUT){
                this.provider.requestKeyFrame(this.stream_id);
                //clear old queue...
                for(;;){
                    //1.读取所有内容...
                    byte[] frame=nal_queue.peek();
                    if(frame==null) break;
                    // NALs shorter than 5 bytes are skipped, because byte 4 has to be
                    // readable.
                    if(frame.length<5) { nal_queue.poll(); continue; }
                    int nal_type=(int)frame[4]&0x1f;
                    if (nal_type== 5||nal_type==7||nal_type==8){
                        //发现关键帧返回
                        return;
                    }
                    nal_queue.poll();
                }
            }
        }
    }
}
