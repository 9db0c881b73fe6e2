/*
 * Runs an MT130NativeDecoder (hardware not forced) as a shared decoder and queues its output for a
 * separate consumer. Decoded frames reach onDecodedFrame, which retains each one and queues it
 * tagged with the current shared_flag. deliverDecodedImage drains one frame per call, forwards it
 * only if the tag still matches, and releases it. getInstance keeps two process-wide instances
 * selected by a boolean. initDecode must run first: decode() rejects calls made before it, and
 * calls with a different flag.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class MT130VideoDecoder implements VideoDecoder.Callback {

    public static final String TAG = "MT130VideoDecoder";
    
    public boolean initialized;

    /**
     * Tags the current session. decode() ignores calls carrying another flag, and
     * deliverDecodedImage drops frames queued under an older one.
     */
    public long shared_flag;

    public final MT130NativeDecoder real_decoder=new MT130NativeDecoder(false);

    public int width;
    public int height;
    public int frame_decoded;
    public int frame_received;
    public Integer current_decodeTimeMs;

    @Nullable
    public VideoDecoder.Callback callback;

    public static class MyFrameInfo {
        public VideoFrame vframe;
        public long shared_flag;
        public Integer decodeTimeMs;

        public MyFrameInfo(VideoFrame frame, long flag, Integer time) {
            vframe=frame;
            shared_flag=flag;
            decodeTimeMs=time;
        }

    }

    public final BlockingDeque<MyFrameInfo> frameinfos=new LinkedBlockingDeque<>();

    @Nullable
    public static MT130VideoDecoder instancePresentation;

    @Nullable
    public static MT130VideoDecoder instance1080;

    /**
     * Lazy creation under the class lock; each boolean value always yields the same instance.
     */
    public static @Nullable
    synchronized MT130VideoDecoder getInstance(boolean share) {
        if(share) {
            if(instancePresentation==null)
                instancePresentation=new MT130VideoDecoder();
            return instancePresentation;
        }else {
            if(instance1080==null)
                instance1080=new MT130VideoDecoder();
            return instance1080;
        }

    }



    /**
     * Returns OK without tearing anything down; releaseInternal, run from finalize, does the
     * teardown.
     */
    public VideoCodecStatus release() {
        return VideoCodecStatus.OK;
    }

    private  VideoCodecStatus releaseInternal() {
        initialized = false;

        real_decoder.release();
        callback=null;

        return VideoCodecStatus.OK;
    }


    public VideoCodecStatus decode(EncodedImage frame, VideoDecoder.DecodeInfo info,long shared_flag) {
        // A mismatched flag returns OK, so the caller sees no failure.
        if(shared_flag!=this.shared_flag) {
            Logging.w(TAG, "decoder not matched!");
            return VideoCodecStatus.OK;
        }
        if(!initialized)  {
            Logging.w(TAG, "decoder not initialized!");
            return VideoCodecStatus.ERROR;
        }

        frame_received++;
        return real_decoder.decode(frame,info);

    }

    public void deliverDecodedImage(long flag) {

        // poll() does not block. When nothing can be delivered, the 2 ms sleep paces a caller that
        // loops on this method.
        MyFrameInfo info=frameinfos.poll();
        if(initialized && info!=null && callback!=null) {
            // A frame queued under an older flag is released without being forwarded.
            if(info!=null && callback!=null && info.shared_flag==shared_flag)
                callback.onDecodedFrame(info.vframe,info.decodeTimeMs,null);

            if(info!=null && info.vframe!=null) {
                // Balances the retain in onDecodedFrame.
                info.vframe.release();
            }

        }else {
            if (info != null && info.vframe != null) info.vframe.release();
            try {
                TimeUnit.MILLISECONDS.sleep(2);
            } catch (InterruptedException e) {
            }
        }

    }
    public MT130VideoDecoder() {
    }

    @Override
    public void finalize() {
        releaseInternal();
    }

    public  VideoCodecStatus initDecode(VideoDecoder.Settings settings, VideoDecoder.Callback decodeCallback,long flag,int ssrc) {
        VideoCodecStatus result=VideoCodecStatus.OK;

        // Cleared during reinitialization so onDecodedFrame drops frames until setup completes.
        this.initialized=false;

        Logging.d(TAG, "initDecode new width:" + settings.width + " origin width:" + this.width+" frame buffered="+this.frameinfos.size());

        // Passes this object as the callback, so decoded frames land in onDecodedFrame.
        result=real_decoder.initDecode(settings,this);
        if(result!=VideoCodecStatus.OK )
            return result;


        this.shared_flag =flag;
        this.real_decoder.set_ssrc(ssrc);
        this.width=settings.width;
        this.height=settings.height;

        // Drains frames left from the previous session, releasing each one.
        MyFrameInfo stale;
        while ((stale = frameinfos.poll()) != null) stale.vframe.release();

        this.initialized=true;

        this.callback=decodeCallback;

        this.frame_decoded=0;
        this.frame_received=0;
        return result;
    }

    @Override
    public void onDecodedFrame(VideoFrame frame, @javax.annotation.Nullable Integer decodeTimeMs,@javax.annotation.Nullable Integer qp) {

        if(frame ==null)
            return;
        if(!initialized || callback==null)
            return;

        // The retain keeps the buffer alive while it is queued; deliverDecodedImage or initDecode
        // releases it.
        frame.retain();
        frameinfos.offer(new MyFrameInfo(frame,shared_flag,decodeTimeMs));
    }
}
