/*
 * Makes a UVC camera that encodes H.264 itself act as a WebRTC video encoder factory.
 * createEncoder or Subscribe opens the camera and configures stream 0 (main, configurable size) or
 * stream 1 (fixed 320x180); onPreviewFrame then sends each encoded frame to the consumers
 * subscribed to that frame's stream. When use_thread is set, camera work is posted to a static
 * single-thread executor, and callers poll mCamera, main_stream_opened or sub_stream_opened for up
 * to about 200 ms. switchToUseImage and switchBackToCamera swap camera output for a stored H.264
 * buffer and back, using pause flags. dispose and close_camera_encoder release the camera and
 * clear the stream flags.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import com.raldatro.uvc.Uvc;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

public class UT12VideoEncoderFactory implements  VideoEncoderFactory , Uvc.PreviewCallback,RawH264Provider{

    public static final String TAG = "UT12VideoEncoderFactory";
    @Nullable
    public Uvc mCamera ;
    public final Object handlerLock = new Object();
    /**
     * When true, camera opening, stream setup and bitrate, size and IDR changes go through the
     * executor or the Sync variants of the Uvc calls. It is set only by createEncoder, for a SIP
     * codec whose has_ssrc is "1000", and stays set afterwards.
     */
    public boolean use_thread;
    public int  width;
    public int  height;
    public int  framerate;
    public int  bitrate;
    /**
     * Set to false in the constructor; no other code here reads or writes it.
     */
    public boolean ready_state;
    public int cameraId;
    /**
     * Consumers of stream 0. These copy-on-write lists are read on the preview callback while
     * Subscribe and Unsubscribe change them.
     */
    public List<RawH264Consumer> m_consumers = new CopyOnWriteArrayList<>();
    /**
     * Consumers of stream 1, filled only when small_use_substream is true.
     */
    public List<RawH264Consumer> s_consumers = new CopyOnWriteArrayList<>();
    public final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
    public final VideoEncoderFactory hardwareVideoEncoderFactory;
    /**
     * Gates stream 1: when false, Subscribe logs an error for any nonzero stream_type and adds no
     * consumer.
     */
    public boolean small_use_substream;
    /**
     * Profile value that initStream passes for stream 0; createEncoder lowers it to 0 for SIP
     * codecs whose profile-level-id does not start with "64". It is volatile because createEncoder
     * may write it on one thread while initStream runs on the executor.
     */
    private volatile byte main_profile = 2;

    /**
     * While true, onPreviewFrame sends image_h264_content in place of camera frames, as long as
     * that buffer is longer than 10 bytes.
     */
    public boolean use_image_h264;

    @Nullable
    public byte[] image_h264_content;

    /**
     * Set only by a fully successful initStream and cleared by close_camera_encoder. Subscribe,
     * createEncoder and requestKeyFrame test these flags to decide whether a stream still needs
     * setup or can take commands.
     */
    public boolean main_stream_opened;
    public boolean sub_stream_opened;

    /**
     * Counts stream 0 frames that reach the consumers; used only to throttle the progress log.
     */
    public int total_previews;

    /**
     * Set by switchBackToCamera. While set, onPreviewFrame drops that stream's frames and requests
     * a key frame until a frame whose NAL type value is 7 arrives, so consumers restart from that
     * frame.
     */
    public boolean main_need_pause;
    public boolean sub_need_pause;

    public UT12VideoEncoderFactory(int cameraid, int w, int h, int fps,int bit_rate) {
        // With this constructor, sub-stream support is enabled by default.
        this(cameraid, w, h, fps, bit_rate, true);
    }
    public UT12VideoEncoderFactory(int cameraid, int w, int h, int fps, int bit_rate,boolean use_substream){
        this.cameraId = cameraid;
        mCamera = null;
        this.width = w;
        this.height = h;
        this.framerate = fps;
        this.bitrate = bit_rate;
        this.ready_state = false;
        // A zero or negative bitrate falls back to 1800.
        if(bitrate<=0){
            this.bitrate =  1800;
        }

        this.use_image_h264 = false;

        this.main_stream_opened = false;
        this.sub_stream_opened = false;

        this.total_previews = 0;

        this.main_need_pause = false;
        this.sub_need_pause = false;


        this.hardwareVideoEncoderFactory = new HardwareVideoEncoderFactory(null, true, true,true);
        this.small_use_substream = use_substream;
        this.use_thread = false;
    }

    /**
     * Applies, in order: open, encode type, size, frame rate, bitrate, IDR interval and profile.
     * Any nonzero return from a Uvc call is treated as failure and stops setup with the stream
     * flag still false, so the next Subscribe or createEncoder tries the whole sequence again.
     * Stream 0 takes its size and bitrate from the fields; any other stream gets the fixed
     * 320x180, 20 fps and 200 bitrate.
     */
    private boolean  initStream(byte stream_type){
        if(mCamera.openStream(stream_type)!=0){
            Logging.e(TAG, "open mCamera stream failed:"+stream_type);
            return false;
        }
        if(mCamera.setStreamEncodeType(stream_type,(byte) 5)!=0)
        {
            Logging.e(TAG, "set UT12 Camera encode type failed");
            return false;
        }

        if(stream_type == 0)
        {
            if(mCamera.setStreamVideoSize( stream_type, width, height)!=0)
            {
                Logging.e(TAG, "set UT12 Camera video size failed,stream="+stream_type);
                return false;
            }
        }else{
            if(mCamera.setStreamVideoSize( stream_type, 320, 180)!=0)
            {
                Logging.e(TAG, "set UT12 Camera video size failed,stream="+stream_type);
                return false;
            }
        }

        if(stream_type == 0 )
        {
            int _fps = 0;
            // Camera 0 runs at the configured frame rate; other cameras run 2 below it, so 30
            // gives 28.
            if(cameraId==0) {
                _fps = framerate;
                if (mCamera.setStreamFrameRate(stream_type, (byte) _fps)!=0) {
                    Logging.e(TAG, "set UT12 Camera frame rate failed,stream_type="+stream_type);
                    return false;
                }
            }else{
                if (mCamera.setStreamFrameRate(stream_type, (byte) (framerate-2))!=0) {
                    Logging.e(TAG, "set UT12 Camera frame rate failed,stream_type="+stream_type);
                    return false;
                }
            }

        }else{
            if (mCamera.setStreamFrameRate(stream_type, (byte) (20))!=0) {
                Logging.e(TAG, "set UT12 Camera frame rate failed,stream_type="+stream_type);
                return false;
            }
        }


        if(stream_type == 0) {
            if (this.mCamera.setStreamBitRate(stream_type, (byte)(5), (byte)(0), (byte)(20),(byte)40, bitrate)!=0) {
                Logging.e(TAG, "set UT12 Camera bit rate failed,bitrate=" + bitrate);
                return false;
            }
        }else{
            if (this.mCamera.setStreamBitRate(stream_type, (byte)(5), (byte)(0), (byte)(20),(byte)40, 200)!=0) {
                Logging.e(TAG, "set UT12 Camera bit rate failed,bitrate=" + bitrate);
                return false;
            }
        }
        Logging.e(TAG, "set UT12 Camera bit rate,bitrate=" + bitrate);


        if(mCamera.setStreamIDR(stream_type, 400)!=0)
        {
            Logging.e(TAG, "set UT12 Camera I Frame Interval failed: 30s!");
            return false;
        }

        // Stream 0 uses main_profile, which is 2 unless createEncoder changed it; every other
        // stream uses 2.
        if(mCamera.setStreamProfile(stream_type, (byte)(stream_type==0 ? main_profile : 2), (byte)(0))!=0)
        {
            Logging.e(TAG, "set UT12 Camera profile to high failed!");
            return false;
        }

        if(stream_type==0){
            this.main_stream_opened = true;
        }else
        {
            this.sub_stream_opened = true;
        }
        return true;

    }
    /**
     * Guarded by handlerLock, so concurrent callers open the camera at most once; a second call
     * returns early while mCamera is set. The preview callback is registered before startPreview
     * so that the first frame already reaches onPreviewFrame. On failure mCamera stays null, which
     * the callers test.
     */
    private void open_camera_encoder() {
        synchronized (this.handlerLock) {

            if (this.mCamera != null)
            {
                Logging.e(TAG, "Camera is alread opened,id="+this.cameraId);
                return;
            }
            mCamera = Uvc.open(this.cameraId);

            if(mCamera == null)
            {
                Logging.e(TAG, "init UT12 Camera Encoder failed,id="+this.cameraId);
            }else{
                mCamera.setPreviewCallback(this);
                mCamera.startPreview();
            }
        }
    }

    /**
     * A static field, so every factory instance shares this one thread and its tasks run one at a
     * time in the order they are posted.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();
    private void postToRenderThread(Runnable runnable) {
        runOnExecutor(runnable);
    }

    public static void runOnExecutor(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Opens the camera if needed, sets up the requested stream, then registers the observer. If
     * the camera still cannot be opened, the method returns without registering anything.
     * stream_type 0 selects the main list; any other value is treated as the sub stream.
     */
    public void Subscribe(RawH264Consumer observer,  byte stream_type){

        if(mCamera == null)
        {
            if(use_thread==true) {
                postToRenderThread(() -> open_camera_encoder());
                int ti=0;
                // Polls 20 times at 10 ms, giving the executor about 200 ms to open the camera
                // before the null check below gives up.
                while(ti<20){
                    if(mCamera!=null)
                        break;
                    try {
                        TimeUnit.MILLISECONDS.sleep(10);//sleep for ms
                    } catch (InterruptedException x) {}
                    ti++;
                }
            }else{
                open_camera_encoder();
            }
        }

        if(mCamera == null)
        {
            return;
        }

        Logging.w(TAG,"subscribe streamid:"+stream_type+" "+m_consumers.size()+" "+s_consumers.size()+" cameraid="+cameraId);

        if(stream_type==0){

            if(this.main_stream_opened==false){
                if(use_thread==false) {
                    this.initStream(stream_type);
                }else{
                    postToRenderThread(() -> this.initStream(stream_type));
                    int ti=0;
                    while(ti<20){
                        if(this.main_stream_opened==true)
                            break;
                        try {
                            TimeUnit.MILLISECONDS.sleep(10);//sleep for ms
                        } catch (InterruptedException x) {}
                        ti++;
                    }

                }

            }


            // A duplicate subscription is ignored, and the observer learns the current main
            // resolution only on its first addition.
            if(this.m_consumers.contains(observer)==false) {
                this.m_consumers.add(observer);
                observer.change_resolution(this.width,this.height);
            }
        }else{
            if(this.small_use_substream==false){
                Logging.e("UT12VideoEncoderFactory","not support substream for small send video!");
            }else{
                if(this.sub_stream_opened==false){
                    // Unlike the main stream, the sub stream is set up on the calling thread even
                    // when use_thread is set.
                    this.initStream((byte) 1);
                }

                if(this.s_consumers.contains(observer)==false) {
                    this.s_consumers.add(observer);
                }
            }

        }
        Logging.w(TAG,"after subscribe streamid:"+stream_type+" "+m_consumers.size()+" "+s_consumers.size()+" cameraid="+cameraId+" use thread="+use_thread);
    }

    /**
     * Only stream types 0 and 1 are handled, and a null observer removes nothing. The camera stays
     * open even when both lists become empty.
     */
    public void Unsubscribe(RawH264Consumer observer, byte stream_type){
        Logging.w(TAG,"unsubscribe streamid:"+stream_type+" "+m_consumers.size()+" "+s_consumers.size()+" cameraid="+cameraId);
        if(stream_type==0){
            if(observer!=null)
                this.m_consumers.remove(observer);
        }
        if(stream_type==1){
            if(observer!=null)
            this.s_consumers.remove(observer);
        }

        Logging.w(TAG,"after unsubscribe streamid:"+stream_type+" "+m_consumers.size()+" "+s_consumers.size()+ " cameraid="+cameraId+" usethread="+use_thread);
    }

    /**
     * Maps the requested bitrate to a resolution tier and a clamped bitrate. Only stream 0 is
     * acted on. Examples: 3000 gives 1920x1080 at 3000, 12000 gives 1920x1080 at 8192, 1500 keeps
     * 1280x720 at 1500, 600 gives 960x540 raised to 768, and 400 gives 640x360 at 512. A value of
     * exactly 512 falls in the lowest tier.
     */
    public void change_encoder_bitrate(int bt, byte stream_type) {


        if(stream_type==0) {
            int encoder_w = 1280;
            int encoder_h = 720;
            int _bt = bt;

            if (bt >= 2000) {
                encoder_w = 1920;
                encoder_h = 1080;
                if (bt >= 10000) {
                    _bt = 8*1024;
                }

            } else if (bt < 1024) {
                if (bt > 512) {
                    encoder_w = 960;
                    encoder_h = 540;
                    if (bt < 768) {
                        _bt = 768;
                    }

                } else {
                    encoder_w = 640;
                    encoder_h = 360;
                    _bt = 512;
                }
            }
            // Only the width is compared, so the resolution, and the consumer notification inside
            // change_encoder_resolution, changes only when the tier changes.
            if(encoder_w!=this.width)
                this.change_encoder_resolution(encoder_w, encoder_h, (byte) 0);
            // The stored bitrate is updated even when no camera is open, so a later initStream or
            // requestKeyFrame applies it.
            this.bitrate = _bt;

            if (this.mCamera != null) {
                if(_bt<10000) {
                    if(use_thread==false) {
                        this.mCamera.setStreamBitRate(stream_type, (byte) (5), (byte) (0), (byte) (20), (byte) (40), _bt);
                    }else{
                        this.mCamera.setStreamBitRateSync(stream_type, (byte) (5), (byte) (0), (byte) (20), (byte) (40), _bt);
                    }
                }

            }
        }
    }

    /**
     * Without a camera, only the stored size and the consumers are updated. The fields change only
     * for stream 0, so getWidth and getHeight keep 320x180 for the sub stream.
     */
    public void change_encoder_resolution(int encoder_w, int encoder_h, byte stream_type) {
        if (mCamera != null) {
            if(use_thread==false) {
                this.mCamera.setStreamVideoSize(stream_type, encoder_w, encoder_h);
            }else{
                this.mCamera.setStreamVideoSizeSync(stream_type, encoder_w, encoder_h);
            }
        }
        if(stream_type==0) {
            this.width = encoder_w;
            this.height = encoder_h;
        }
        if(stream_type==0) {
            for (RawH264Consumer consumer : this.m_consumers) {
                consumer.change_resolution(encoder_w, encoder_h);
            }
        }else if(stream_type==1) //small stream
        {
            for (RawH264Consumer consumer : this.s_consumers) {
                consumer.change_resolution(encoder_w, encoder_h);
            }
        }
    }


    /**
     * The sync argument is ignored; the call always targets stream 0.
     */
    public void requestKeyFrame(boolean sync){
        requestKeyFrame((byte)0);

    }
    @Override
    public void requestKeyFrame(byte stream_type){

        if(mCamera!=null) {
            Logging.w(TAG,"ask keyframe for stream:"+stream_type);
            try {
                if(stream_type ==0 && this.main_stream_opened == true) {
                    if(use_thread==false) {
                        this.mCamera.setStreamIDR(stream_type, 0);
                        this.mCamera.setStreamBitRate(stream_type, (byte) (5), (byte) (0), (byte) (20), (byte) (40), this.bitrate);
                        this.mCamera.setStreamIDR(stream_type, 400);
                    }else{
                        this.mCamera.setStreamIDRSync(stream_type, 0);
                        this.mCamera.setStreamBitRateSync(stream_type, (byte) (5), (byte) (0), (byte) (20), (byte) (40), this.bitrate);
                        this.mCamera.setStreamIDRSync(stream_type, 400);
                    }
                }
                // The sub stream always uses the direct calls and its fixed bitrate of 200,
                // whatever use_thread is.
                if (stream_type==1&&this.sub_stream_opened==true) {
                    this.mCamera.setStreamIDR(stream_type, 0);
                    this.mCamera.setStreamBitRate(stream_type, (byte) (5), (byte) (0), (byte) (20), (byte) (40), 200);
                    this.mCamera.setStreamIDR(stream_type, 400);
                }
            }catch (Exception e) {
                Logging.w(TAG,"Somthing is wrong with request keyframe!");
                e.printStackTrace();
            }
        }

    }

    @Nullable
    public byte[] poll(){
        return null;
    }


    /**
     * Stops preview before release. mCamera and both stream flags are cleared even when release
     * throws, so the next Subscribe or createEncoder reopens the camera and runs initStream again.
     */
    public void  close_camera_encoder(){
        try {
            if (this.mCamera != null) {
                this.mCamera.stopPreview();
                this.mCamera.release();
                Logging.d(TAG, "UT12 Camera H264 encoder released finally!");
            }
            this.mCamera = null;
        }catch (Exception e){

        }

        this.mCamera = null;

        this.main_stream_opened = false;
        this.sub_stream_opened = false;

    }

    /**
     * In thread mode the close runs on the executor, and this method waits up to about 200 ms for
     * mCamera to become null; it may return before the close has finished.
     */
    public void dispose(){
        if(use_thread==true) {
            postToRenderThread(() -> close_camera_encoder());

            int ti=0;
            while(ti<20){
                if(mCamera==null)
                    break;
                try {
                    TimeUnit.MILLISECONDS.sleep(10);//sleep for ms
                } catch (InterruptedException x) {}
                ti++;
            }
        }else{
            close_camera_encoder();
        }

    }

    @Override
    public void finalize(){
        if(use_thread==true) {
            postToRenderThread(() -> close_camera_encoder());

            int ti=0;
            while(ti<20){
                if(mCamera==null)
                    break;
                try {
                    TimeUnit.MILLISECONDS.sleep(10);//sleep for ms
                } catch (InterruptedException x) {}
                ti++;
            }
        }else{
            close_camera_encoder();
        }

    }
    /**
     * Pause flags are set only for streams with consumers, and only when image mode was active.
     * Opened streams are restored to their camera rates: the stored framerate for stream 0 and 20
     * for stream 1.
     */
    public void switchBackToCamera(){
        if(this.m_consumers.size()>0) {
            if(this.use_image_h264==true)
                this.main_need_pause = true;
        }

        if(this.s_consumers.size()>0) {
            if(this.use_image_h264==true)
                this.sub_need_pause = true;
        }
        if(this.main_stream_opened == true)
            this.mCamera.setStreamFrameRate((byte)0,(byte)(framerate));
        if(this.sub_stream_opened == true)
            this.mCamera.setStreamFrameRate((byte)1,(byte)20);
        use_image_h264 = false;
        Logging.d(TAG,"switch back to  Camera!");
    }
    /**
     * Because onPreviewFrame sends the image buffer once per camera callback, lowering both opened
     * streams to 3 fps sets the image's send rate to about 3 per second for each stream.
     */
    public void switchToUseImage(@Nullable byte[] image_h264_content){

        use_image_h264 = true;
        Logging.d(TAG,"switch to  image!");
        this.image_h264_content = image_h264_content;
        if(this.main_stream_opened == true) {
            this.mCamera.setStreamFrameRate((byte) 0, (byte) (3));
        }

        if(this.sub_stream_opened == true) {
            this.mCamera.setStreamFrameRate((byte) 1, (byte) (3));
        }


    }


    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        // A LinkedHashSet keeps insertion order (hardware, then software, then the extra H264
        // entry) and drops any entry equal to one added earlier.
        final LinkedHashSet<VideoCodecInfo>supportedCodecInfos = new LinkedHashSet<>();

        supportedCodecInfos.addAll(Arrays.asList(hardwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.addAll(Arrays.asList(softwareVideoEncoderFactory.getSupportedCodecs()));

        supportedCodecInfos.add(new VideoCodecInfo("H264",H264Utils.getDefaultH264Params_0(false)));

        return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
    }

    @Override
    public boolean isH265() {
        return false;
    }

    /**
     * Returns null when the camera cannot be opened or when has_ssrc is missing or is not "1000",
     * "1001" or "10000". Main-stream encoders are created with framerate+10 (30 gives 40); the
     * sub-stream encoder uses 320x180 at 24.
     */
    @Override
    @Nullable
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        if(mCamera == null)
        {
            // Only a SIP codec whose has_ssrc is "1000" switches the factory into thread mode and
            // opens the camera on the executor, waiting about 200 ms; every other codec opens it
            // on the calling thread.
            if(info.issip == true) {
                if (info.params != null && info.params.get("has_ssrc") != null && info.params.get("has_ssrc").equals("1000")) {
                    this.use_thread = true;
                    postToRenderThread(() -> open_camera_encoder());

                    int ti = 0;
                    while (ti < 20) {
                        if (mCamera != null)
                            break;
                        try {
                            TimeUnit.MILLISECONDS.sleep(10);//sleep for ms
                        } catch (InterruptedException x) {
                        }
                        ti++;
                    }
                    if (mCamera == null) {
                        Logging.e(TAG, "failed to open camera:"+this.cameraId);
                        return null;
                    }
                }
                else
                    open_camera_encoder();
            }else
                open_camera_encoder();
        }

        if(mCamera == null)
        {
            return null;
        }

        if(info.issip)
        {
            String plid = info.params.get("profile-level-id");
            // A profile-level-id that does not start with 64 (High profile) switches stream 0 to
            // profile 0, also when the stream is opened later.
            this.main_profile = (byte) (plid!=null && !plid.startsWith("64") ? 0 : 2);
            // The camera is already open here, so stream 0 is also switched now; main_profile
            // covers a stream 0 that is set up later.
            if (this.main_profile == 0) {
                if(use_thread == false)
                    this.mCamera.setStreamProfile((byte)(0), (byte) (0), (byte) (0));
                else
                    postToRenderThread(() -> this.mCamera.setStreamProfile((byte)(0), (byte) (0), (byte) (0)));
            }
        }


        Logging.e(TAG,"create encoder:"+info.params.get("has_ssrc"));
        if(info.params!=null && info.params.get("has_ssrc")!=null &&info.params.get("has_ssrc").equals("1000")) {
            if(this.main_stream_opened==false){
                // This path calls initStream directly, even in thread mode.
                this.initStream((byte)(0));
            }
            if(this.main_stream_opened==true)
                return new UT12CameraVideoEncoder(info.params, this, (byte) 0, this.width, this.height, this.framerate+10);
        }

        if(info.params!=null && info.params.get("has_ssrc")!=null &&info.params.get("has_ssrc").equals("1001")) {
            if(this.sub_stream_opened==false){
                this.initStream((byte)(1));
            }
            if(this.sub_stream_opened==true)
                return new UT12CameraVideoEncoder(info.params, this, (byte) 1, 320, 180,24);
        }
        // This path, unlike "1000", runs setup through the executor in thread mode and returns
        // null if stream 0 is not open after the wait.
        if(info.params!=null && info.params.get("has_ssrc")!=null &&info.params.get("has_ssrc").equals("10000")) {
            if(this.main_stream_opened==false){
                if(use_thread==false) {
                    this.initStream((byte)(0));
                }else{
                    postToRenderThread(() -> this.initStream((byte)(0)));
                    int ti=0;
                    while(ti<20){
                        if(this.main_stream_opened==true)
                            break;
                        try {
                            TimeUnit.MILLISECONDS.sleep(10);//sleep for ms
                        } catch (InterruptedException x) {}
                        ti++;
                    }
                    if(this.main_stream_opened==false){
                        Logging.e(TAG, "failed to open camera main stream:"+this.cameraId);
                        return null;
                    }

                }
            }
            if(this.main_stream_opened==true)
                return new UT12CameraVideoEncoder(info.params, this, (byte) 0, this.width, this.height, this.framerate+10);
        }

        return null;
    }

    /**
     * Any nonzero stream reports the fixed sub-stream size that initStream applies.
     */
    public int getWidth(byte _stream){
        if(_stream==0) {
            return width;
        }else {
            return 320;
        }
    }

    public int getHeight(byte _stream){
        if(_stream==0) {
            return height;
        }else {
            return 180;
        }
    }
    @Override
    public void onPreviewFrame(byte[] frame, Uvc uvc){

        // the low two bits of the first byte carry the stream channel
        byte channel = (byte)(frame[0] & 0x3);
        int frame_overdue = 0;

        //how to check frame is overdue
        if(frame[1] != 0){
            frame_overdue = -1;
        }

        frame[0] = (byte)(frame_overdue);

        byte stream_type = channel;

        // In image mode, camera frames are replaced by the stored buffer, so the callback rate
        // alone sets how often consumers receive it.
        if( use_image_h264 == true && this.image_h264_content!=null && this.image_h264_content.length>10){
            if(stream_type==0) {
                for (RawH264Consumer consumer : this.m_consumers) {
                    consumer.OnH264Nal(this.image_h264_content);
                }
            }
            if(stream_type ==1){
                for(RawH264Consumer consumer : this.s_consumers) {
                    consumer.OnH264Nal(this.image_h264_content);
                }
            }
            return;
        }
        if (frame == null||frame.length<5) {
            return;
        }

        if(stream_type==0) {
            if(main_need_pause==true){
                // Takes the low five bits of the byte at offset 4, which the log calls the NAL
                // header. A frame with value 7 ends the pause and is sent; any other frame is
                // dropped and triggers another key-frame request.
                byte s = (byte)(frame[4]&0x1F);
                int fr = this.framerate;
                Logging.w(TAG,"ut12 need pause framerate="+fr+" nal header="+s);
                if(s==7){
                    main_need_pause = false;
                }else{
                    requestKeyFrame((byte)0);
                    return;
                }
            }
            if(this.m_consumers.size()>0) {
                for (RawH264Consumer consumer : this.m_consumers) {
                    consumer.OnH264Nal(frame);
                }
            }

            // Post-increment tests the old count, so the log fires on the 1st, 101st, 201st frame,
            // and so on, showing counts 1, 101, 201.
            if(total_previews++ %100 ==0){
                Logging.w(TAG,"total previews="+total_previews+" settings framerate="+this.framerate);
            }
        }else if((stream_type == 1)){
            if(sub_need_pause==true){
                byte s = (byte)(frame[4]&0x1F);
                if(s==7){
                    sub_need_pause = false;
                }else{
                    requestKeyFrame((byte)1);
                    return;
                }
            }

            if(this.s_consumers.size()>0) {
                for (RawH264Consumer consumer : this.s_consumers) {
                    consumer.OnH264Nal(frame);
                }
            }

        }


    }
}
