/*
 * Wraps a native video decoder handle behind WebRTC's VideoDecoder interface. decode() pushes each
 * encoded buffer into native code, and the native code hands decoded frames back through
 * OnCameraCapturedData, since this object is registered as the MTDecoderConsumer when the handle
 * is created. That callback wraps each frame with the rotation and capture time saved by the
 * latest decode() call and forwards it to the stored callback. initDecode must succeed before
 * decode() produces output: it sets running and keyFrameRequired, or returns FALLBACK_SOFTWARE. A
 * change in encoded size releases the handle and initializes again.
 */
package org.webrtc;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class MT130NativeDecoder implements VideoDecoder, MTDecoderConsumer {
    public static final String TAG = "MT130NativeDecoder";

    @Override
    public String getImplementationName() {
        return "MT130-nativedecoder";
    }

    // Implementation of native code and necessary wrappers.
    public static native long nativeCreateDecoder(MTDecoderConsumer consumer);
    public static native int nativeInitDecode(long nativeDecoder,  int width, int height);
    /**
     * Returns 0 on success; the timestamp is in microseconds.
     */
    public static native int nativeDecode(long nativeDecoder,long timeStampUs,ByteBuffer buffer);
    public static native void nativeRelease(long nativeDecoder);

    public void set_ssrc(int remote_ssrc) {
        this.remote_ssrc=remote_ssrc;
    }

    /**
     * Zero means no native decoder exists; every native call and frame forward checks it first.
     */
    public long native_ins=0;
    public boolean running;
    /**
     * Set by initDecode; while true, decode() rejects non-key frames until one key frame decodes
     * with a return of 0.
     */
    public boolean keyFrameRequired;

    /**
     * When true, initDecode skips the low-resolution software fallback.
     */
    public boolean force_hard=false;

    public int width;
    public int height;
    public int rotation;
    public long captureTimeNs;
    /**
     * Milliseconds of SystemClock.elapsedRealtime() taken at the latest decode() call;
     * OnCameraCapturedData subtracts it to report decode time.
     */
    public long start_time;
    public long frame_rendered;
    public int remote_ssrc;

    @Nullable
    public VideoDecoder.Callback _callback;

    public MT130NativeDecoder(boolean useHard) {
        this(useHard,0);
    }

    public MT130NativeDecoder(boolean useHard,int ssrc) {
        force_hard=useHard;
        running=false;
        remote_ssrc=ssrc;
    }

    public final Object renderedTextureMetadataLock = new Object();

    @Override
    public void OnCameraCapturedData(VideoFrame frame ) {
        if(_callback==null) {
            frame.release();
            return ;
        }

        if(native_ins==0) { //may released too early
            frame.release();
            return ;
        }

        // Measured from the most recent decode() call and clamped at 0. Example: start_time 1000
        // and now 1030 gives 30 ms, which is over 25, so it is logged.
        Integer decodeTimeMs = (int) (SystemClock.elapsedRealtime() - start_time);
        if(decodeTimeMs<0)
            decodeTimeMs=0;

        if(decodeTimeMs>25) {
            Logging.e(TAG, "decode() - take too long time to decode:" + decodeTimeMs + " width=" + width + " remote_ssrc="+remote_ssrc);
        }

        //callback
        if(frame_rendered++%100==0 || !running) {
            Logging.d(TAG, "frame in rendering:"+frame_rendered+" running="+running+" remote_ssrc="+remote_ssrc);

        }

        if(native_ins!=0 && running) {
            // Wraps the native frame's buffer with the rotation and capture time stored by the
            // last decode().
            VideoFrame videoFrame = new VideoFrame(frame.getBuffer(), this.rotation, this.captureTimeNs);
            if(running) {
                _callback.onDecodedFrame(videoFrame, decodeTimeMs, null);
            }
        }

        // The incoming frame is released on every path, whether or not it was forwarded.
        frame.release();
        return;

    }


    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info ) {

        if (!running) {
            Logging.w(TAG, "illegal state, decoder is not running? Width=" + width );
            return VideoCodecStatus.NO_OUTPUT;
        }

        // The positive-product test skips frames reporting a zero size. Example: a 1280x720 stream
        // that switches to 1920x1080 triggers reInitDecode, and any non-OK status is returned.
        if(frame.encodedWidth*frame.encodedHeight>0 && (frame.encodedWidth!=this.width || frame.encodedHeight != this.height)){
            VideoCodecStatus reconfigure_status= reInitDecode(frame.encodedWidth,frame.encodedHeight);
            if(reconfigure_status!=VideoCodecStatus.OK)
                return reconfigure_status;

        }

        if(native_ins==0 ||_callback==null) {
            Logging.d(TAG, "decode uninitalized, codec: " + (native_ins!=0) + ", callback: " + _callback);
            return VideoCodecStatus.NO_OUTPUT;
        }
        if(keyFrameRequired) {
            if(frame.frameType!= EncodedImage.FrameType.VideoFrameKey) {
                Logging.e(TAG, "decode() - key frame required first");
                return VideoCodecStatus.NO_OUTPUT;
            }
        }

        this.rotation = frame.rotation;
        this.captureTimeNs = frame.captureTimeNs;
        this.start_time=SystemClock.elapsedRealtime();
        // The capture time is converted from nanoseconds to microseconds.
        int ret = nativeDecode(native_ins,this.captureTimeNs/1000,frame.buffer);

        if (ret==0) {
            if (keyFrameRequired) {
                keyFrameRequired = false;
            }
            return VideoCodecStatus.OK;
        }else {
            // A return of -10 maps to ERROR; any other nonzero value maps to NO_OUTPUT.
            return ret== -10?VideoCodecStatus.ERROR:VideoCodecStatus.NO_OUTPUT;
        }
    }


    @Override
    public VideoCodecStatus initDecode(Settings codecSettings, VideoDecoder.Callback callback) {
        // An existing handle is reused; a new one registers this object as the frame consumer.
        if(native_ins==0)
            native_ins = nativeCreateDecoder(this);
        running=false;
        frame_rendered=0;

        this.width=codecSettings.width;
        this.height=codecSettings.height;

        if(!force_hard) {
            // 240*240 is 57600. A 320x180 stream (57600) falls back, while 320x240 (76800) goes
            // on. On fallback the callback is not stored and running stays false, so decode()
            // returns NO_OUTPUT.
            if(this.width*this.height<= 240*240) {
                Logging.w(TAG, " Low resolution,will fallback to soft decoder :  width="+width+" height="+height);
                return VideoCodecStatus.FALLBACK_SOFTWARE;
            }
        }

        if(nativeInitDecode(native_ins,this.width,this.height)<0) {
            Logging.w(TAG, "initDecode native error, will fallback to soft decoder :  width="+width+" callback="+(_callback!=null) );
            return VideoCodecStatus.FALLBACK_SOFTWARE;
        }
        Logging.w(TAG, "initDecode success width="+width+" remote_ssrc="+remote_ssrc );

        this._callback=callback;
        this.running=true;
        keyFrameRequired=true;
        return VideoCodecStatus.OK;
    }

    /**
     * release() frees the handle and clears running. initDecode then creates a new handle and
     * reuses the existing callback. It may return FALLBACK_SOFTWARE if the new size is small.
     */
    private VideoCodecStatus reInitDecode(int width,int height) {
        Logging.w(TAG, "reinitDecode:  newWidth="+width );

        this.release();

        VideoDecoder.Settings setting=new Settings(4,width,height);
        return this.initDecode(setting,_callback);
    }


    public boolean getPrefersLateDecoding() {
        return true;
    }

    @Override
    public VideoCodecStatus release() {
        // running is cleared first so frame callbacks stop forwarding before the handle is freed.
        running=false;
        Logging.d(TAG, "native decoder is releasing, remote_ssrc="+remote_ssrc +" native id="+native_ins );

        if(native_ins!=0) {
            nativeRelease(native_ins);
            native_ins=0;
        }

        Logging.d(TAG, "native decoder is released,remote_ssrc="+remote_ssrc);
        return VideoCodecStatus.OK;
    }
}
