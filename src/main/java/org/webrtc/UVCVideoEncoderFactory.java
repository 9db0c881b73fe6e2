/*
 * Supplies WebRTC video encoders and, for streams whose parameters carry has_ssrc "1000" or
 * "10000", hands out camera-backed encoders fed by a UVC camera that already outputs H.264 or
 * H.265 NAL units; other streams get a hardware encoder with software fallback. Subscribe queues
 * open_camera_encoder on a shared single-thread executor, the camera then calls OnH264Nal, and
 * each NAL is forwarded to every subscribed RawH264Consumer or swapped for a stored image
 * bitstream. OnH264Nal refreshes lastPreviewTime, which a checker thread polls to close and reopen
 * a camera that has gone silent or must switch codec. dispose must stop the checker before closing
 * the camera.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class UVCVideoEncoderFactory implements VideoEncoderFactory, UVCConsumer ,RawH264Provider{
    public final static String TAG = "UVCVideoEncoderFactory(default)";
    public  final static int h264_gop=20;

    public final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
    public final VideoEncoderFactory hardwareVideoEncoderFactory;
    public final int rateControlMode = 2;
    public final int iFramePeroid = 15;
    public final String mimeType = "video/avc";
    public int width;
    public int height;
    public int framerate;
    public int bitrate;
    public int profile;
    public String camera_name;
    public byte bunit_id;
    public final Object handlerLock = new Object();
    @Nullable
    public IUVCInterface mCamera;
    public final Object openLock=new Object();

    /**
     * Copy-on-write lets OnH264Nal iterate on the camera's callback thread while Subscribe and
     * Unsubscribe add or remove consumers from other threads, without a
     * ConcurrentModificationException.
     */
    public List<RawH264Consumer> m_consumers=new CopyOnWriteArrayList<>();

    public boolean use_image_h264;
    @Nullable
    public byte[] image_h264_content;
    /**
     * Set when leaving image mode; forwarding stays blocked until a parameter-set NAL arrives, so
     * consumers restart on a decodable frame.
     */
    public boolean need_pause;

    /**
     * Time of the last accepted NAL; the checker compares it against a 5000 ms limit.
     */
    public long lastPreviewTime;
    /**
     * Shared counter that throttles logging in OnH264Nal to one line per 200 callbacks.
     */
    public int sums;
    public int tried;
    public long last_keyframe_time;
    public boolean camera_opened;
    public boolean checker_running;
    @Nullable
    public Thread checkThread;
    /**
     * True when the caller supplied the camera; the factory then keeps the same mCamera after
     * Release, resets it directly and never starts its own checker thread.
     */
    public boolean use_outside;
    public boolean enableCameraEncoder;
    public boolean force_soft;
    public boolean is_h265 ;
    public boolean force_reopen;
    public boolean enable_h265_support;
    public int idxs;

    /**
     * Example: last NAL at t=10000 ms and now t=15001 ms gives a gap of 5001, over 5000, so the
     * camera is closed and reopened; resetting lastPreviewTime afterwards makes the next reopen
     * wait another full 5 s.
     */
    private void CheckUVCCameraAlive()
    {
        //判断摄像头是否有开启,5秒没有更新
        if(System.currentTimeMillis()-lastPreviewTime>5000|| force_reopen) //uvccamera heavy crash
        {
            Logging.e(TAG, "uvc camera is dead or force reopen? reopen it:"+force_reopen);
            force_reopen=false;
            close_camera_encoder();//关闭编码器
            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) { }
            // Rechecking checker_running keeps a dispose that arrives during the 100 ms pause from
            // reopening the camera it is about to close.
            if(checker_running)
                open_camera_encoder();//建立编码器
            lastPreviewTime=System.currentTimeMillis();
        }
    }

    /**
     * Polls every 100 ms until checker_running is cleared; dispose joins this thread before
     * closing the camera.
     */
    private Thread createCheckerThread() {
        return new Thread("uvcalive-checker") {
            @Override
            public void run() {
                while (checker_running) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(100);
                    } catch (InterruptedException e) { }
                    //checking
                    if(checker_running)
                        CheckUVCCameraAlive();
                }
            }
        };
    }

    private String getDefaultH264Camera()
    {
        // Returns the first existing non-directory path among /dev/video0 to /dev/video9, or
        // /dev/video0 if none exists.
        for(int i=0;i<10;i++)
        {
            String device="/dev/video"+i;
            File file=new File(device);
            if(file.exists())
                if(!file.isDirectory())
                    return device;
        }
        return "/dev/video0";
    }
    private void open_camera_encoder() {
        int try_times=4;
        tried=0;
        // openLock serialises whole open attempts; the loop ends on success, on a retry limit, or
        // when an exception clears enableCameraEncoder.
        synchronized(openLock) {
            Logging.w(TAG, "begin to open camera...");
            while (enableCameraEncoder && !camera_opened) {
                if(mCamera==null)
                    mCamera=new UVCH264Camera(camera_name, bunit_id, this);
                if (mCamera != null && !camera_opened) {
                    try {
                        boolean started= mCamera.Start(width, height, framerate, bitrate, profile,is_h265);
                        if(!started) {
                            Logging.e(TAG, "native start error");
                            mCamera.Release();
                            if(!use_outside)
                                mCamera=null;
                            //tried times
                            if(tried>try_times)
                                return;
                            // tried is incremented on every failure here. Without a successful
                            // reset, failures see tried 0..5 and the sixth returns (5 > 4). A
                            // successful reset on the first failure makes tried 4 and the limit
                            // 18, so the seventeenth failure returns when tried reaches 19.
                            if(tried++<2)
                            {
                                if(resetCamera())
                                {
                                    //if reset
                                    tried+=3;
                                    try_times=18;
                                }
                                else if(tried>=3)
                                {
                                    Logging.e(TAG, "uvc camera can not be reset, disable it!");
                                    enableCameraEncoder = false;
                                    return;
                                }
                            }

                        }
                        else
                        {
                            // Stamped before checker_running is set so the checker does not see an
                            // old timestamp and reopen at once.
                            lastPreviewTime=System.currentTimeMillis();
                            checker_running=true;
                            if(!use_outside)
                            {
                                // Only one checker thread is created per factory, even across
                                // reopen cycles.
                                if(checkThread==null)
                                {
                                    checkThread=createCheckerThread();
                                    checkThread.start();
                                }
                            }
                            camera_opened=true;
                        }
                    } catch (Exception e) {
                        enableCameraEncoder = false;
                        Logging.e(TAG, "UVC Camera H264 encoder open failed!",e);
                    }
                    if (camera_opened)
                    {
                        Logging.w(TAG, "UVC Camera H264 encoder open succeeded!");
                        return;
                    }
                }
                try {
                    TimeUnit.MILLISECONDS.sleep(100);
                } catch (InterruptedException e) { }
                // Each failed attempt waits about 3.1 s in total before retrying.
                if(!camera_opened)
                {
                    try {
                        TimeUnit.MILLISECONDS.sleep(3000);
                    } catch (InterruptedException e) { }
                }

                if (camera_opened)
                    return;
                else if(!use_outside )
                {
                    camera_name=getDefaultH264Camera();
                }
            }
        }
    }

    /**
     * Static, so all factory instances share one worker and their open requests run one at a time
     * in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();


    public static void runOnExecutor(Runnable r) {
        executor.execute(r);
    }

    private void postToRenderThread(final Runnable runnable) {
        // handlerLock is held only while submitting; the runnable runs later on the executor
        // without it.
        synchronized (handlerLock) {
            runOnExecutor(runnable);
        }
    }
    @Override
    public  void OnCameraCapturedData(byte data[],int w,int h)
    {

    }
    @Override
    public void OnH264Nal(byte[] h264_nal,boolean isH265) {
        // Codec-mismatched NALs return before lastPreviewTime is updated, so a stream that stays
        // mismatched lets the checker reopen the camera after 5 s.
        if(isH265!=is_h265) {
            if ((sums++) % 200 == 0 && h264_nal != null)
        Logging.e(TAG, "total previews=" + sums + " but the data ignored, codec mismatched, expect h265=" + is_h265);
        return;

    }
        lastPreviewTime=System.currentTimeMillis();
        // In image mode each camera callback sends the stored image bitstream instead, so the
        // image is paced by camera output; content of 10 bytes or fewer is ignored and camera NALs
        // pass through.
        if (use_image_h264&&image_h264_content!=null&&image_h264_content.length>10)
        {
            for(RawH264Consumer consumer : m_consumers)
            {
                {
                    consumer.OnH264Nal(image_h264_content);
                }
            }
            return;
        }
        if(need_pause)
        {
            // wait for a parameter set (SPS, or VPS/SPS for h265) before resuming
            byte nalHeaderByte = (byte)h264_nal[4];
            if(!is_h265 ) {
            if((int) (nalHeaderByte & 0x1F) == 7) {
                       need_pause=false;
            }
            }
            else
        {
            if(is_h265) {
                int nalType=(int) ((nalHeaderByte & 0x7E) >> 1);
                if(nalType == 33 || nalType == 32) {
                    need_pause=false;
                }
            }
        }
            if(need_pause)
            {
                // Each paused NAL asks for a keyframe; requestKeyFrame lets at most one request
                // through per 60 ms.
                requestKeyFrame((byte)-1);
                return;
            }
        }
        if (m_consumers.size() > 0)
        {
            for(RawH264Consumer consumer : m_consumers)
            {
                {
                    consumer.OnH264Nal(h264_nal);
                }
            }
        }
        // Post-increment means the log fires on the first forwarded NAL and then every 200th.
        if((sums++)%200==0&&h264_nal!=null)
        {
            Logging.w(TAG,"total previews="+sums+" settings framerate="+framerate+" size="+h264_nal.length);
        }
    }
    /**
     * Returns false when there is no camera object, whether or not it is opened.
     */
    public boolean PTZCommand(int x,int y)
    {
        if(mCamera==null)
            return false;
        mCamera.PTZControl(x,y);
        return true;
    }
    public boolean PTZCommand(int d)
    {
        // Uses 15 as the second PTZ argument.
        return PTZCommand(d,15);
    }
    public boolean PTZPreset(int n,int r)
    {
        if(mCamera==null)
            return false;
        mCamera.PTZPreset(n,r);
        return true;
    }
    public void setPTZPosition(int zoom,int pos,int preset)
    {
        if(mCamera==null)
            return ;
        mCamera.setPTZPosition(zoom,pos,preset);
    }
    public int getPTZPosition(int id)
    {
        if(mCamera==null)
            return -1;
        return mCamera.getPTZPosition(id);
    }
    /**
     * For an internally managed camera, a temporary camera on camera_name with unit 0 is reset and
     * released, leaving mCamera untouched.
     */
    public boolean resetCamera()
    {
        if(use_outside)
            return mCamera.Reset();
        IUVCInterface uvc=new UVCH264Camera(camera_name, (byte) 0, this);
        boolean ret=uvc.Reset();
        uvc.Release();
        return ret;
    }
    public void set_forcesoft()
    {
        // Only affects later createEncoder calls, which then skip the hardware factory.
        force_soft=true;
    }
    @Override
    public void switchToUseImage(byte[] h)
    {
        Logging.w(TAG,"switch to use image !");
        use_image_h264 =true;
        // Stores the caller's array reference; later changes to that array show up in forwarded
        // data.
        image_h264_content =h;
    }
    @Override
    public void switchBackToCamera()
    {
        // Pausing only when image mode was active avoids blocking a camera stream that was never
        // interrupted.
        if(use_image_h264)
            need_pause=true;
        use_image_h264 =false;
        Logging.w(TAG,"switch back to camera:"+need_pause);
    }
    public UVCVideoEncoderFactory(EglBase.Context sharedContext,boolean enableIntelVp8Encoder,int width,int height, int framerate,int bitrate) {
        this(sharedContext,(String)(null),enableIntelVp8Encoder,width,height,framerate,bitrate);
    }
    public UVCVideoEncoderFactory( EglBase.Context sharedContext, IUVCInterface camera,int width,int height, int framerate,int bitrate){
        this(sharedContext,camera,width,height,framerate,bitrate,false);
    }
    /**
     * Wraps a caller-provided camera and registers this factory as its consumer; a bitrate of zero
     * or less becomes 1800 and the profile starts at 8.
     */
    public UVCVideoEncoderFactory( EglBase.Context sharedContext, IUVCInterface camera,int width,int height, int framerate,int bitrate,boolean enable_h265_support){
        use_outside=true;
        enableCameraEncoder=true;
        mCamera=camera;
        mCamera.setUVCConsumer(this);

        enableCameraEncoder=true;
        this.width=width;
        this.height=height;
        this.framerate=framerate;
        this.bitrate=bitrate;
        this.profile=8;
        if(bitrate<=0)
            this.bitrate=1800;
        camera_name=getDefaultH264Camera();
        bunit_id=0;
        camera_opened=false;
        hardwareVideoEncoderFactory=new HardwareVideoEncoderFactory(sharedContext, true, true,true);
        use_image_h264=false;
        need_pause=false;
        sums=0;
        tried=0;
        last_keyframe_time=0;
        checker_running=false;
        checkThread=null;
        force_soft=false;
        is_h265=false;
        force_reopen=false;
        this.enable_h265_support=enable_h265_support;
    }
    public UVCVideoEncoderFactory(EglBase.Context sharedContext, String camera_name, boolean enableIntelVp8Encoder, int width, int height, int framerate, int bitrate) {
        this(sharedContext,camera_name,width,height,framerate,bitrate, (byte) 0);
    }
    /**
     * Builds its own camera immediately from the given or scanned device path; it is not started
     * until the first Subscribe.
     */
    public UVCVideoEncoderFactory( EglBase.Context sharedContext,String camera_name,int width,int height, int framerate,int bitrate,byte bunit_id) {
        enableCameraEncoder=true;
        this.width=width;
        this.height=height;
        this.framerate=framerate;
        this.bitrate=bitrate;
        this.profile=8;
        if(bitrate<=0)
            this.bitrate=1800;
        if(camera_name!=null)
            this.camera_name=camera_name;
        else
            this.camera_name=getDefaultH264Camera();
        this.bunit_id=bunit_id;
        mCamera=new UVCH264Camera(this.camera_name,bunit_id,this);
        camera_opened=false;
        hardwareVideoEncoderFactory=new HardwareVideoEncoderFactory(sharedContext, true, true, true);
        use_image_h264=false;
        need_pause=false;
        sums=0;
        tried=0;
        last_keyframe_time=0;
        checker_running=false;
        checkThread=null;
    }
    @Override
    public void finalize() {
    }
    /**
     * The unit id is ignored; one width and height serve all units.
     */
    public int getWidth(byte bunit_id)
    {
        return width;
    }
    public int getHeight(byte bunit_id)
    {
        return height;
    }
    public boolean isH265()
    {
        return is_h265;
    }
    public void setH265Status(boolean need)
    {
        enable_h265_support=need;
    }
    public void change_encoder_resolution(int width, int height,byte bunit_id)
    {
        if(mCamera==null)
            return;
        // Fields are updated before the camera and consumers are told, so getters already report
        // the new size.
        this.width=width;
        this.height=height;
        Logging.w(TAG,"change resolution:"+this.width);
        mCamera.change_resolution(width,height);
        for(RawH264Consumer consumer : m_consumers)
        {
            consumer.change_resolution(width,height);
        }
    }
    /**
     * Maps a requested bitrate to a resolution tier.
     */
    public void change_encoder_bitrate(int bitrate,byte bunit_id)
    {
        if(mCamera==null)
        {
            Logging.w(TAG, "camera not opened, error to change bitrate:" + this.bitrate);
            return;
        }
        int new_width=1280,new_height=720;
        int format_bitrate=bitrate;
        // Tiers: 1800 and up uses 1920x1080 with the given rate; 1024..1799 uses 1280x720;
        // 513..1023 uses 960x540 with at least 768, so 600 becomes 768 and 900 stays 900; 512 or
        // less uses 640x360 at 512.
        if(bitrate>=1800)
        {
            new_width=1920;
            new_height=1080;
        }
        else if(bitrate<1024)
        {
            if(bitrate>512)
            {
                new_width=960;
                new_height=540;
                format_bitrate=768>bitrate?768:bitrate;
            }
            else
            {
                new_width=640;
                new_height=360;
                format_bitrate=512;
            }
        }
        // Only width is compared; a matching width skips the resolution change.
        if(new_width!=width)
            change_encoder_resolution(new_width,new_height,bunit_id);
        this.bitrate=format_bitrate;
        Logging.w(TAG,"change bitrate:"+this.bitrate);
        mCamera.change_bitrate(this.bitrate);

    }
    public void close_camera_encoder() {
        synchronized (handlerLock)
        {
            try {
                // Re-enables opening so a later Subscribe can retry even after open_camera_encoder
                // disabled the encoder.
                enableCameraEncoder=true;
                if(camera_opened) {
                    Logging.w(TAG, "UVC camera is closing...");
                    // Stop is only sent to a started camera, but Release runs for any existing
                    // camera object.
                    mCamera.Stop();
                }
                camera_opened=false;
                if(mCamera!=null)
                    mCamera.Release();
                if(!use_outside)
                    mCamera=null;
            } catch (Exception e) {
                camera_opened = false;
            }
        }

    }
    public void Subscribe(RawH264Consumer h,byte bunit_id)
    {
        // Duplicate subscriptions are ignored.
        if(!m_consumers.contains(h))
            m_consumers.add(h);
        // Every Subscribe while closed queues another open; queued runs after a success return
        // almost at once since camera_opened is already true.
        if(!camera_opened)
        {
            postToRenderThread(() -> open_camera_encoder());
        }
    }
    public void Unsubscribe(RawH264Consumer h,byte bunit_id)
    {
        // Removing a consumer never closes the camera, even when none remain.
        if(h!=null)
            m_consumers.remove(h);
        return;
    }
    @Override
    @Nullable
    public VideoEncoder createEncoder(VideoCodecInfo input) {
        // For SIP streams whose profile-level-id does not start with "64", the camera profile is
        // set to 0 for later starts.
        if(input.issip)
        {
            String profile=input.params.get("profile-level-id");
            if(profile!=null&&!profile.startsWith("64"))
            {
                Logging.w(TAG, "change profile to base for sip!");
                this.profile=0;
            }
        }
        if(enableCameraEncoder&&input.params!=null&&input.params.get("has_ssrc")!=null&&input.params.get("has_ssrc").equals("1000"))
        {
            boolean support265=enable_h265_support;
            Logging.w(TAG, "create main encoder name="+input.name+" support h265="+ support265);
            boolean new_h265=input.name.equalsIgnoreCase("H265");
            // Changing codec on an opened camera sets force_reopen, which the checker thread, when
            // running, acts on within about 100 ms.
            if(new_h265!=is_h265&&camera_opened)
                force_reopen=true;

            is_h265=new_h265;
            // Main stream asks for framerate + 8; the presentation branch below asks for framerate
            // + 5.
            UT12CameraVideoEncoder encoder=new UT12CameraVideoEncoder(input.params,this, (byte) (0),width,height,framerate+8);
            return (VideoEncoder)encoder;
        }
        else if(enableCameraEncoder&&input.params!=null&&input.params.get("has_ssrc")!=null&&input.params.get("has_ssrc").equals("10000"))
        {
            Logging.w(TAG, "create presentation encoder name="+input.name);
            boolean new_h265=input.name.equalsIgnoreCase("H265");
            if(new_h265!=is_h265&&camera_opened)
                force_reopen=true;
            is_h265=new_h265;
            UT12CameraVideoEncoder encoder=new UT12CameraVideoEncoder(input.params,this, (byte) (0),width,height,framerate+5);
            return (VideoEncoder)encoder;
        }

        // Without a camera match, the hardware encoder is primary and the software one is the
        // fallback; if either is missing, the other is returned, or null when both are.
        VideoEncoder softEncoder = this.softwareVideoEncoderFactory.createEncoder(input);
        VideoEncoder hardEncoder = null;
        if (!force_soft) {
            hardEncoder = this.hardwareVideoEncoderFactory.createEncoder(input);
        }
        if (hardEncoder != null && softEncoder != null) {
            return new VideoEncoderFallback(softEncoder, hardEncoder);
        } else {
            return hardEncoder != null ? hardEncoder : softEncoder;
        }
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // LinkedHashSet keeps the order hardware, software, then the extra H.264 and optional
        // H.265 entries, dropping entries equal to earlier ones.
        LinkedHashSet<VideoCodecInfo> supportedCodecInfos = new LinkedHashSet<>();
        supportedCodecInfos.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.add(new VideoCodecInfo("H264", H264Utils.getDefaultH264Params_0(false)));
        if(enable_h265_support)
            supportedCodecInfos.add(new VideoCodecInfo("H265", H264Utils.getDefaultH265Params()));
        return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
    }

    /**
     * The argument is ignored; the request always goes to unit 0.
     */
    public void requestKeyFrame(boolean require)
    {
        Logging.w(TAG, "ask keyframe from sip!");
        requestKeyFrame((byte) 0);
    }
    public void requestKeyFrame(byte bunit_id)
    {
        if(!camera_opened)
            return;
        // Example: requests at t=0 and t=40 ms send one keyframe request; one at t=70 ms sends
        // another.
        if(System.currentTimeMillis()-last_keyframe_time>60)
        {
            Logging.w(TAG,"ask keyframe for h264 camera stream:"+bunit_id);
            mCamera.request_keyframe(true);
            last_keyframe_time=System.currentTimeMillis();
        }
    }
    public void dispose() {
        // Cleared first so the checker loop exits and cannot reopen the camera during shutdown.
        checker_running = false;
        Thread releaseThread = this.checkThread;
        if (releaseThread != null) {
            // Waits up to 1000 ms for the checker, then closes the camera even if the join timed
            // out.
            if (!ThreadUtils.joinUninterruptibly(releaseThread, 1000L)) {
                Logging.e(TAG, "checkThread release timeout!");
            }
        }
        this.checkThread = null;
        close_camera_encoder();
    }

    @Nullable
    public byte[] poll()
    {
        return null;
    };

}
