/*
 * Supplies WebRTC with video encoders and can also serve as a source of H.264 that the camera
 * itself has already encoded. When camera encoding is enabled and the codec params mark the
 * stream, createEncoder returns a UT12CameraVideoEncoder that pulls data from this factory;
 * otherwise it wraps the hardware and software factories. Subscribe starts a daemon Timer that
 * runs tick repeatedly; tick opens the camera if needed, polls one buffer and hands it to every
 * consumer. Removing the last consumer, or calling dispose, sets stopped and closes the camera.
 * The shared flags camera_opened and stopped, plus mCamera, are guarded by synchronized on this in
 * tick, dispose and the close path of Unsubscribe.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import com.zalmezo.camera.Parameter;
import com.zalmezo.camera.VHDDeviceInfo;
import com.zalmezo.camera.VHDVideoDevice;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class VHDVideoEncoderFactory implements VideoEncoderFactory, RawH264Provider {
    /**
     * Passes a null camera name, so the constructor picks the device through getDefaultH264Camera.
     */
    public VHDVideoEncoderFactory(EglBase.Context eglContext, 
                                boolean enableCameraEncoder, 
                                int width, int height, int framerate, int bitrate){
        this(eglContext,null,enableCameraEncoder,width,height,framerate,bitrate,false);
    }
    public VHDVideoEncoderFactory(EglBase.Context eglContext, String cameraName, 
                                boolean enableCameraEncoder, 
                                int width, int height, int framerate, int bitrate){
        this(eglContext,cameraName,enableCameraEncoder,width,height,framerate,bitrate,false);
    }
    public VHDVideoEncoderFactory(EglBase.Context eglContext, String cameraName, 
                                boolean enableCameraEncoder, 
                                int width, int height, int framerate,
                                int bitrate, boolean enableH264HighProfile) {
        this.enableCameraEncoder = enableCameraEncoder;
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.bitrate = bitrate;
        this.profile = 8; // 8 high, 1 base
        this.open_errors = 0;
        // Bitrate is in kbps, because it is multiplied by 1000 before each "bitrate" update, so a
        // value of zero or below becomes 1800 kbps.
        if (bitrate <= 0) {
            this.bitrate = 1800;
        }
        if (cameraName != null) {
            mDeviceName = cameraName;
        } else {
            mDeviceName = getDefaultH264Camera();
        }
        // Creates the device object only; it is opened later by open_camera_encoder, which tick or
        // startPTZ call.
        mCamera = VHDVideoDevice.createVHDCamera(mDeviceName);
        // Stays true until the first Subscribe, so timer ticks do nothing before then.
        stopped = true;
        scheduled = false;
        camera_opened = false;
        hardwareVideoEncoderFactory =
            new HardwareVideoEncoderFactory(eglContext, true, true, true);
        this.use_image_h264 = false;
        this.need_pause = false;
        this.sums = 0;
    }
    /**
     * Returns the name of the first listed device that reports H.264 support; failing that, the
     * first /dev/video0 to /dev/video9 that exists as a non-directory; otherwise "/dev/video0",
     * even if it is missing.
     */
    private String getDefaultH264Camera() {
        VHDDeviceInfo[] deviceInfos = VHDVideoDevice.getDeviceInfoList();
        if(deviceInfos != null) {
              for(int i = 0 ; i < deviceInfos.length ; ++i) {
                  Logging.e(
                      TAG, "device name:" + deviceInfos[i].getDeviceName());
                  if(deviceInfos[i].isSupportH264()) {
                      Logging.e(
                        TAG, "the default camera is gotten:" + deviceInfos[i].getDeviceName());
                      return deviceInfos[i].getDeviceName();
                  }
              }
        }
        for(int i = 0 ; i < 10 ; ++i) {
            final String filename = "/dev/video"+i;
            File file = new File(filename);
            if (file.exists() && !file.isDirectory()) {
                return filename;
            }
        }
        return "/dev/video0";
    }
    /**
     * True when the native check returns a non-negative value; blacklist is passed through
     * unchanged.
     */
    public static boolean hasValidCamera(@Nullable int[] blacklist) {
        return VHDVideoDevice.hasValidCamera(blacklist) >= 0;
    }
    public static boolean hasValidDualStreamCamera(@Nullable int[] blacklist) {
        return VHDVideoDevice.hasValidDualStreamCamera(blacklist) >= 0;
    }
    @Override
    @Nullable
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        // The camera path is taken only when has_ssrc equals "1000" exactly; every other codec
        // request goes to the wrapped factories.
        if(this.enableCameraEncoder && info.params != null 
                    && info.params.get("has_ssrc") != null
                        && info.params.get("has_ssrc").equals("1000")) {
            // For SIP, a profile-level-id not starting with "64" switches to profile 1; for
            // example "42e01f" gives 1 and "640c1f" keeps 8. The value is only sent when the
            // camera is next opened.
            if(info.issip) {
                String profile_level_id_str = info.params.get("profile-level-id");
                if(profile_level_id_str != null && !profile_level_id_str.startsWith("64")) {
                    this.profile = 1;
                }
            }
            return new UT12CameraVideoEncoder(info.params,this,(byte)0,
                this.width, this.height, this.framerate + 12);
        }
        // Both factories are asked; if both return an encoder, VideoEncoderFallback wraps them,
        // otherwise whichever one is non-null is returned, or null.
        VideoEncoder softwareEncoder = softwareVideoEncoderFactory.createEncoder(info);
        final VideoEncoder hardwareEncoder = hardwareVideoEncoderFactory.createEncoder(info);
        if (hardwareEncoder != null && softwareEncoder != null) {
          // Both hardware and software supported, wrap it in a software fallback
          return new VideoEncoderFallback(
              softwareEncoder, hardwareEncoder);
        }
        return (hardwareEncoder != null) ? hardwareEncoder : softwareEncoder;
    }
    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // LinkedHashSet keeps hardware codecs first and drops entries that are equal; the extra
        // H.264 entry is appended unless an equal one is already present.
        LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<VideoCodecInfo>();

        supportedCodecInfos.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.add(new VideoCodecInfo(VideoCodecMimeType.H264.name(), H264Utils.getDefaultH264Params_0(false)));
        return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
    }
    @Override
    public void requestKeyFrame(boolean unused) {
        requestKeyFrame((byte)0);
    }
    public int open_errors;
    @Override
    public void requestKeyFrame(byte ssrc_num) {
        if(this.camera_opened) {
            Logging.e(TAG,
              "ask keyframe for h264 camera stream!");
            mCamera.sendCommand(0); // request keyframe
        }
    }
    @Override
    public void switchToUseImage(byte[] data) {
        this.use_image_h264 = true;
        this.image_h264_content = data;
    }
    @Override
    public void switchBackToCamera() {
        // need_pause makes poll drop camera output until an IDR, SPS or PPS arrives, so consumers
        // resume at a point they can decode.
        this.need_pause = true;
        this.use_image_h264 = false;
    }
    @Override
    public void Subscribe(RawH264Consumer consumer,byte ssrc_num) {
        // A consumer that is already subscribed is not added twice; a new one is told the current
        // resolution straight away.
        if(!m_consumers.contains(consumer)) {
            m_consumers.add(consumer);
            consumer.change_resolution(this.width, this.height);
        }
        // The task is scheduled once only, since a TimerTask cannot be scheduled twice. The period
        // is 1000/(framerate+2) ms in integer division; for example framerate 30 gives 31 ms.
        if(!scheduled) {
            Logging.d(TAG,"FakeCapture" +
                " framerate=" + framerate +
                " width=" + width +
                " height=" + height);
            timer.schedule(tickTask,0,1000/(framerate+2));
            scheduled = true;
        }
        // Cleared on every call, so a Subscribe after Unsubscribe restarts work on the next tick.
        stopped = false;
    }
    @Override
    public void Unsubscribe(RawH264Consumer consumer,byte ssrc_num)
    {
        // A null consumer is allowed, and the emptiness check still runs, so Unsubscribe(null)
        // with no consumers closes the camera.
        if(consumer != null) {
            m_consumers.remove(consumer);            
        }
        if(m_consumers.size() == 0) {
            // Holding the lock keeps the close from interleaving with a running tick.
            synchronized (this) {
                stopped = true;
                close_camera_encoder();
            }
        }
    }
    @Override
    public void change_encoder_bitrate(int bitrate,byte ssrc_num) {
        if(this.mCamera == null) {
            return;
        }
        // Maps kbps to a resolution: 2000 and above gives 1920x1080; 1024–1999 gives 1280x720;
        // 513–1023 gives 960x540, with the bitrate raised to at least 768; 512 and below gives
        // 640x360 at 512. For example 600 becomes 960x540 at 768, and 400 becomes 640x360 at 512.
        int newWidth = 1280;
        int newHeight = 720;
        if(bitrate >= 2000) {
            newWidth = 1920;
            newHeight = 1080;
        }else if(bitrate < 1024) {
            if(bitrate > 512) {
                newWidth = 960;
                newHeight = 540;
                if(bitrate < 768) {
                    bitrate = 768;
                }
            }else {
                newWidth = 640;
                newHeight = 360;
                bitrate = 512;
            }
        }
        // Only width is compared, so the resolution is changed only when the width differs.
        if(newWidth != this.width) {
            change_encoder_resolution(newWidth,newHeight,ssrc_num);
        }
        this.bitrate = bitrate;
        mCamera.updateParameter("bitrate", bitrate * 1000);
    }
    @Override
    public void change_encoder_resolution(int width,int height,byte ssrc_num) {
        if(this.mCamera == null) {
            return;
        }
        Parameter.PixelSize pixel = new Parameter.PixelSize();
        pixel.width = width;
        pixel.height = height;
        this.mCamera.updateParameter("size",pixel);
        this.width = width;
        this.height = height;
        for(RawH264Consumer consumer : m_consumers) {
            consumer.change_resolution(width,height);
        }
    }
    /**
     * Makes up to three attempts. Each failed attempt sleeps for open_errors seconds, re-picks the
     * device name and recreates mCamera if it was nulled. Because open_errors only grows, the
     * delays are 1, 2, 3 s, then 4, 5, 6 s on the next call, and so on. When called from tick, the
     * lock is held during these sleeps.
     */
    public void open_camera_encoder() {
        // try 3 times
        for(int org = 0 ; org < 3 ; ++org) {
            // If camera encoding is disabled or the camera is null, no open is tried, but
            // camera_opened stays false, so the sleep below still runs on each pass.
            if(mCamera != null && this.enableCameraEncoder && !camera_opened) {
                try{
                    // before each open, try stop it!
                    force_stop_camera();
                    // All encoder parameters are set before openDevice and startCapture, using the
                    // current width, height, profile and bitrate.
                    mCamera.updateParameter("pixfmt", 0x34363248);
                    
                    Parameter.PixelSize pixel = new Parameter.PixelSize();
                    pixel.width = this.width;
                    pixel.height = this.height;
                    mCamera.updateParameter("size",pixel);
                    mCamera.updateParameter("framerate", this.framerate);
                    mCamera.updateParameter("profile", this.profile);
                    mCamera.updateParameter("rate control mode",this.rateControlMode);
                    mCamera.updateParameter("i-frame peroid",this.iFramePeroid);
                    mCamera.updateParameter("bitrate", this.bitrate * 1000);
                    // On open failure mCamera is nulled; the retry block below recreates it from a
                    // freshly picked device name.
                    if(mCamera.openDevice() < 0)
                    {
                        Logging.e(TAG, "native_open error");
                        mCamera = null;
                    }else if(mCamera.startCapture() < 0) {
                        Logging.e(TAG, "native start capture failed!");
                        mCamera.stopCapture();
                        mCamera.closeDevice();
                        resetCamera();
                        mCamera = null;
                    }else {
                        // The bitrate is applied a second time once capture is running.
                        camera_opened = true;
                        if(mCamera != null) {
                            mCamera.updateParameter("bitrate", this.bitrate * 1000);
                        }
                    }
                }catch(Exception ex){
                    Logging.e(TAG, 
                        "VHD Camera H264 encoder open failed!",ex);
                }
                if(camera_opened) {
                    Logging.w(TAG, 
                        "VHD Camera H264 encoder open succeeded!");    
                }
            }
            //reset it!
            if(!camera_opened){
                try {
                    TimeUnit.SECONDS.sleep(++open_errors);
                } catch (InterruptedException e) {
                }
                mDeviceName = getDefaultH264Camera();
                Logging.w(TAG, 
                    "reset VHD Camera H264 encoder and try open again:" + mDeviceName);
                if(mCamera == null) {
                    mCamera = VHDVideoDevice.createVHDCamera(mDeviceName);
                }
            }
            if(camera_opened) {
                break;
            }
        }
    }
    /**
     * camera_opened is cleared even when the device was not open; if stopCapture or closeDevice
     * throws, it stays true.
     */
    public void close_camera_encoder() {
        try{
            if(camera_opened) {
                mCamera.stopCapture();
                mCamera.closeDevice();
                Logging.d(TAG, 
                    "VHD Camera H264 encoder released finally!");
            }
            camera_opened = false;
        }catch(Exception ex){
            Logging.e(TAG, 
                "VHD camera release failed!",ex);
        }
    }
    /**
     * Errors are ignored because the device may not be open at this point.
     */
    private void force_stop_camera() {
        try{
            mCamera.stopCapture();
            mCamera.closeDevice();
        }catch(Exception ex){
        }
    }
    /**
     * Uses a temporary UVCH264Camera on the same device name, calling Reset and then Release.
     */
    public void resetCamera() {
        UVCH264Camera camera = new UVCH264Camera(mDeviceName, (byte)0, null);
        camera.Reset();
        camera.Release();
    }
    /**
     * Opens the camera first if needed, which may block through the retry sleeps. mCamera is read
     * once into a local; -1 means there is no device.
     */
    public int startPTZ(int action, int speed) {
        if(!camera_opened) {
            open_camera_encoder();
        }
        VHDVideoDevice camera = this.mCamera;
        if(camera != null) {
            return camera.startPTZ(action, speed);
        }
        return -1;
    }
    public int stopPTZ(int action) {
        VHDVideoDevice camera = this.mCamera;
        if(camera != null) {
            return camera.stopPTZ(action);
        }
        return -1;
    }
    @CalledByNative
    @Override
    public VideoEncoderSelector getEncoderSelector() {
        return VideoEncoderFactory.super.getEncoderSelector();
    }
    @CalledByNative
    @Override
    public VideoCodecInfo[] getImplementations() {
        return VideoEncoderFactory.super.getImplementations();
    }
    /**
     * Cancelling a java.util.Timer is permanent; its thread stops taking tasks.
     */
    public synchronized void dispose() {
        stopped = true;
        if(scheduled) {
            timer.cancel();
            scheduled = false;
        }
        close_camera_encoder();
    }
    @Override
    public void finalize() {
        dispose();
    }
    @Override
    public int getWidth(byte ssrc_num) {
        return this.width;
    }
    @Override
    public int getHeight(byte ssrc_num) {
        return this.height;
    }
    @Override
    public boolean isH265()
    {
        return false;
    }
    public boolean use_image_h264;
    @Nullable
    public byte[] image_h264_content;
    public boolean need_pause;
    @Nullable
    @Override
    public byte[] poll()
    {
        // Image mode takes priority and works even when the camera is closed. Each call returns a
        // new copy of the stored bytes. Content shorter than 10 bytes is skipped, and the camera
        // is read instead.
        if(use_image_h264) {
            byte[] image = this.image_h264_content;
            if(image != null && image.length >= 10) {
                byte[] chunk = new byte[image.length];
                System.arraycopy(image,0,chunk,0,image.length);
                return chunk;
            }
        }
        if(!camera_opened) {
            return null;
        }
        try {
            byte[] raw_frame = mCamera.readByteData();
            if(raw_frame == null) {
                return null;
            }
            // At least 5 bytes are needed because the NAL header is read at index 4, after a
            // 4-byte start code; its low five bits give the type.
            if(raw_frame.length < 5) {
                return null;
            }
            if(this.need_pause) {
                // only resume on an IDR, SPS or PPS NAL unit
                int nal_type = (raw_frame[4] & 0x1f);
                if(nal_type == 5 || nal_type == 7 || nal_type == 8) {
                    this.need_pause = false;
                }else {
                    // While frames are being dropped, each dropped frame asks the camera for
                    // another keyframe.
                    requestKeyFrame((byte)0);
                    return null;
                }
            }
            return raw_frame;    
        }catch(Exception ex) {
            Logging.e(TAG, 
            "HDZ3 failed to get data from HDZ3 H264 encoder!",ex);
       }
       return null;
    }
    public boolean stopped;
    public boolean scheduled;
    /**
     * Runs on the timer thread. Because it is synchronized, a slow open or poll here delays
     * dispose and the close in Unsubscribe.
     */
    public synchronized void tick() {
        if(stopped) {
            return;
        }
        if(!camera_opened) {
            this.open_camera_encoder();
        }
        if(mCamera != null && camera_opened)
        {
            byte[] frame = this.poll();
            if(frame != null) {
                // sums counts non-null frames; since the check uses the value before incrementing,
                // logs appear at counts 1, 51, 101 and so on.
                if(sums++ % 50 == 0) {
                    Logging.w(TAG,"total nals got="+sums +
                                     " width="+ this.width);
                }
            }
            // CopyOnWriteArrayList lets Subscribe and Unsubscribe change the list on other threads
            // while this loop iterates over a snapshot.
            if(frame != null && m_consumers.size() > 0) {
                for(RawH264Consumer consumer : m_consumers) {
                    consumer.OnH264Nal(frame);
                }
            }
        }
    } 
    public int sums;
    public List<RawH264Consumer> m_consumers = new CopyOnWriteArrayList<>();
    /**
     * rateControlMode and iFramePeroid are sent to the device in open_camera_encoder.
     */
    public final int rateControlMode = 2;
    public final int iFramePeroid = 300;
    public static final int camera_id = 1;
    public static final int h264_gop = 20;
    @Nullable
    public VHDVideoDevice mCamera;
    public final VideoEncoderFactory softwareVideoEncoderFactory =
        new SoftwareVideoEncoderFactory();
    public final VideoEncoderFactory hardwareVideoEncoderFactory;
    public boolean camera_opened;
    public final String mimeType = "video/avc";
    public static final String TAG = "VHDVideoEncoderFactory(default)";
    public int width;
    public int height;
    public int framerate;
    public int bitrate;
    public int profile;
    public boolean enableCameraEncoder;
    public int idxs;
    /**
     * A daemon timer, so its thread does not keep the JVM alive.
     */
    public final Timer timer = new Timer("VHDVideoEncoderFactory", true);
    public final TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
          tick();
        }
    };
    public String mDeviceName;
};
