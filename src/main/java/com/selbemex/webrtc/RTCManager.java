/*
 * Builds and owns the process's WebRTC peer-connection factories, then offers a callback-driven
 * API over peer connections, local media streams and hardware video encoders. init creates one
 * instance. Its constructor queues initAsync, which reads preferences, assembles field trials,
 * picks a video encoder factory from the stored encoder number and the device model, and builds
 * the main factory plus optional presentation, cast and software factories. Most public calls wrap
 * a private ...Async method queued on ThreadUtils' executor, so results come back through
 * VCCallback rather than return values. Peer connections sit in mPeerConnectionObservers under
 * caller-chosen integer ids and local streams sit in localStreams under stream ids; lookups fall
 * back from local media to the remote media each observer holds.
 */
package com.selbemex.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.VCVideoCapturer;
import com.selbemex.callbacks.AudioSamplesCallback;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.listeners.PCListener;
import com.selbemex.nsthdmi.HdmiInterface;
import com.selbemex.utils.LogcatUtil;
import com.selbemex.utils.VCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.webrtc.AudioTrack;
import org.webrtc.CameraCapturer;
import org.webrtc.CastVideoDecoderFactory;
import org.webrtc.CastVideoEncoderFactory;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.DtmfSender;
import org.webrtc.EglBase;
import org.webrtc.HDZ3VideoEncoderFactory;
import org.webrtc.MT130HDMIVideoFactory;
import org.webrtc.MT130VideoDecoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.NSTHDMIVideoEncoderFactory;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTSPVideoEncoderFactory;
import org.webrtc.RawH264Provider;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SIPVideoEncoderFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SwitchVideoEncoderFactory;
import org.webrtc.UT12VideoEncoderFactory;
import org.webrtc.UVCVideoEncoderFactory;
import org.webrtc.VHDVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.FakeAudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.audio.NST680AudioDeviceModule;
import org.webrtc.audio.NSTAudioDeviceModule;

/**
 * The constructor is public, so more than one instance can exist; instance is set only through
 * init, and getInstance returns only that one.
 */
public class RTCManager {
    public static final String TAG = RTCManager.class.getCanonicalName();

    /**
     * Main factory, built at the end of initAsync from sipFactory, the chosen decoder factory and
     * an audio module. The peerConnectionInit overloads use it, and a presentation field may point
     * to this same object.
     */
    public PeerConnectionFactory mFactory;
    /**
     * Presentation factory for the first model checked in initAsync, with a fake audio module. It
     * is either built on its own or, when the main encoder choice is 5, made an alias of mFactory.
     */
    public PeerConnectionFactory mFactoryMT130HDMI;
    /**
     * Presentation factory for the second model checked in initAsync; it becomes an alias of
     * mFactory when the main encoder choice is 6.
     */
    public PeerConnectionFactory mFactoryUT12;
    /**
     * Always built by initAsync with software encoder and decoder factories and a fake audio
     * module; peerConnectionInitSoftware uses it.
     */
    public PeerConnectionFactory mFactorySoftware;
    /**
     * Built only when initCastFactory ran before the constructor; otherwise it stays null and
     * peerConnectionInitCast passes null along.
     */
    public PeerConnectionFactory mFactoryCast;

    public Context context;

    /**
     * Created near the end of initAsync, or earlier by setActivityContext. Track lookup, disposal,
     * camera switching and capture control all delegate to it.
     */
    public GetUserMediaImpl getUserMediaImpl;

    /**
     * Keyed by stream id. A concurrent map lets mediaStreamReleaseAll iterate the keys while
     * mediaStreamReleaseAsync removes entries.
     */
    public final Map<String, MediaStream> localStreams;
    /**
     * Keyed by the integer id the caller passes to peerConnectionInit. Every per-connection call
     * looks up its observer here, and the remote lookups scan it with valueAt in ascending key
     * order.
     */
    public final SparseArray<PeerConnectionObserver> mPeerConnectionObservers;

    /**
     * Written only by init; stays null until init has been called.
     */
    public static RTCManager instance = null;

    public static String VERSION_NAME;
    public static String OTA_VERSION_NAME;
    public static String OEM;

    public static String DEVICE_TYPE;
    public static String APPLICATION_ID;

    /**
     * When true, the main factory gets a FakeAudioDeviceModule instead of a real one. The inverse
     * of this flag is also the last argument of the first model's presentation encoder factory.
     */
    public static boolean MAIN_PROCESS = false;

    /**
     * When true, initAsync copies the AEC JSON asset into the files directory and adds the field
     * trial that points at it.
     */
    public static boolean USE_ACE3_JSON = true;

    /**
     * Overwritten from preferences at the start of every initAsync. It controls encoder wrapping,
     * encryption, extra RTC settings, whether released streams are removed from peer connections,
     * and requestSipKeyFrame.
     */
    public static boolean use_sip = false;

    public static boolean AUDIO_MODE_NORMAL = true;

    /**
     * When true, the peerConnectionInit, peerConnectionInitSoftware and peerConnectionInitHDMI
     * paths turn DTLS-SRTP off.
     */
    public static boolean IS_SHITONG_PLATFORM = false;

    //for UVC内置编码
    public ConcurrentLinkedQueue<byte[]> queue;
    /**
     * Set by createCastPeerConnectionFactory. Under SIP it also becomes the second input of
     * switchVideoEncoderFactory, and is null there if the cast factory was never built.
     */
    public VideoEncoderFactory castEncoderFactory;
    /**
     * Encoder factory handed to the main factory. Without SIP it is the chosen encoderFactory
     * itself; with SIP it is a SIPVideoEncoderFactory that wraps it, and requestSipKeyFrame calls
     * it.
     */
    public VideoEncoderFactory sipFactory;
    /**
     * Hardware encoder for the camera stream, set by encoder choices 3 to 11 (choice 3 only with
     * INIT_UVC). The bitrate, resolution and camera-motion methods below act on it, and dispose
     * releases it.
     */
    public RawH264Provider provider;
    /**
     * Presentation encoder for the first model; it may be the same object as provider when the
     * main encoder choice is 5.
     */
    public RawH264Provider providerMT130;//MT130HDMI
    /**
     * Presentation encoder for the second model; it may be the same object as provider when the
     * main encoder choice is 6.
     */
    public RawH264Provider providerUT12;//大金棒
    /**
     * Presentation encoder for the third model; it may be the same object as provider when the
     * main encoder choice is 7.
     */
    public RawH264Provider providerNST;//NSTBOX
    /**
     * Read on each audio buffer delivered by the Java audio module, so a callback set after
     * initAsync still takes effect; null makes the samples go nowhere.
     */
    public AudioSamplesCallback audioSamplesCallback;
    /**
     * Must be true before initAsync runs for encoder choice 3 to build the UVC encoder; otherwise
     * choice 3 falls back to software encoding.
     */
    public static boolean INIT_UVC = false;
    /**
     * Set by initCastFactory and read only in the constructor.
     */
    public static boolean INIT_CAST_FACTORY = false;
    /**
     * The four cast values are captured when the constructor submits its cast task, so they need
     * to be set through initCastFactory beforehand.
     */
    public static int castWidth;
    public static int castHeight;
    public static int castFramerate;
    public static int castBitrate;
    /**
     * Shared by the cast encoder factory and the cast peer-connection factory; requestCastKeyFrame
     * calls it.
     */
    public CastVideoDecoderFactory castVideoDecoderFactory;

    /**
     * Only stored here and cleared by release.
     */
    public VCVideoCapturer vcVideoCapturer;
    public CameraCapturer.VideoFrameLisener videoFrameListener;
    /**
     * Built only when SIP is enabled. It routes between the presentation (or a default) encoder
     * and the cast encoder.
     */
    public SwitchVideoEncoderFactory switchVideoEncoderFactory;
    /**
     * Presentation factory for the third model checked in initAsync; it becomes an alias of
     * mFactory when the main encoder choice is 7.
     */
    public PeerConnectionFactory nstHDMIFactory;
    /**
     * Set only for encoder choices 1 and 2 with hardware H.264 enabled; forceSoftwareVideoEncode
     * needs it.
     */
    public DefaultVideoEncoderFactory defaultVideoEncoderFactory;

    /**
     * Sets up the containers synchronously and leaves all factory building to the executor, so
     * mFactory, getUserMediaImpl and the factories stay null until initAsync has run. The cast
     * task, when enabled, is submitted before initAsync, and each task calls
     * PeerConnectionFactory.initialize.
     */
    public RTCManager(Context context) {
        this.context = context;
        mPeerConnectionObservers = new SparseArray<>();
        localStreams = new ConcurrentHashMap<>();
        // Logging is set up here on the caller's thread, before any queued work can log.
        LogcatUtil.init(context);

        // The static cast settings are read only at this point, so initCastFactory has to run
        // before init for a cast factory to exist.
        if(INIT_CAST_FACTORY){
            ThreadUtils.runOnExecutor(
                    () -> createCastPeerConnectionFactory(castWidth,castHeight,castFramerate,castBitrate));
        }
        ThreadUtils.runOnExecutor(this::initAsync);
    }

    /**
     * Builds the cast factory. The cast decoder factory is passed into the cast encoder factory,
     * so both work as a pair, and a fake audio module means this factory never opens a real audio
     * device.
     */
    private void createCastPeerConnectionFactory(int width
            , int height , int framerate , int bitrate){
        EglBase.Context eglContext = EglUtils.getRootEglBaseContext();
        // Initializes without field trials, unlike the call in initAsync.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setEnableInternalTracer(true).createInitializationOptions());
        castVideoDecoderFactory = new CastVideoDecoderFactory(eglContext);
        castEncoderFactory = new CastVideoEncoderFactory(eglContext,castVideoDecoderFactory,width,height,framerate,bitrate);
        mFactoryCast = PeerConnectionFactory.builder().setVideoEncoderFactory(castEncoderFactory).setVideoDecoderFactory(castVideoDecoderFactory).setAudioDeviceModule(new FakeAudioDeviceModule(context)).createPeerConnectionFactory();
    }

    /**
     * Turns a list of server entries into IceServer objects, using each element's toString as a
     * single URL. A null list gives an empty list, and a list of two strings gives two servers in
     * the same order.
     */
    private List<PeerConnection.IceServer> createIceServers(ArrayList iceServersArray) {
        int size = (iceServersArray != null) ? iceServersArray.size() : 0;
        List<PeerConnection.IceServer> iceServers =
                new ArrayList<>(size);
        if (iceServersArray != null) {
            for (int i = 0; i < iceServersArray.size(); i++) {
                iceServers.add(new PeerConnection.IceServer(iceServersArray.get(i).toString()));
            }
        }
        return iceServers;
    }

    /**
     * Returns null until init has been called.
     */
    public static RTCManager getInstance() {
        return RTCManager.instance;
    }

    /**
     * Looks for a track id among local tracks first, then in each observer's remoteTracks in
     * ascending connection-id order. The first match wins, and null means no source knows the id.
     */
    private MediaStreamTrack getTrack(String id) {
        MediaStreamTrack track = getLocalTrack(id);

        if (track == null) {
            int size = mPeerConnectionObservers.size();
            for (int i = 0; i < size; i++) {
                PeerConnectionObserver pco = mPeerConnectionObservers.valueAt(i);
                track = pco.remoteTracks.get(id);
                if (track != null) {
                    return track;
                }
            }
        }

        return track;
    }

    /**
     * Creates an empty local stream under a random UUID with the main factory, then lets
     * getUserMediaImpl fill it and answer through the two callbacks. It needs mFactory, so it
     * fails if initAsync has not finished.
     */
    private void getUserMediaAsync(Map constraints, final VCCallback successCallback, final VCCallback errorCallback) {
        String streamId = UUID.randomUUID().toString();
        MediaStream mediaStream = mFactory.createLocalMediaStream(streamId);
        if (mediaStream == null) {
            // errorCallback gets null as its first argument and the message as its second.
            errorCallback.invoke(null, "Failed to create new media stream");
            return;
        }

        getUserMediaImpl.getUserMedia(constraints, successCallback, errorCallback, mediaStream);
    }


    /**
     * Double-checked creation under the class lock. Only the first context is used, and later
     * calls with other contexts are ignored.
     */
    public static void init(Context context) {
        if (RTCManager.instance == null) {
            synchronized (RTCManager.class) {
                if (RTCManager.instance == null) {
                    RTCManager.instance = new RTCManager(context);
                }
            }
        }
    }

    /**
     * Builds all factories from current preferences. It runs from the constructor's queued task
     * and again from reset after dispose. The order matters: field trials must be assembled and
     * passed to initialize before any factory is built, and the presentation factories are settled
     * before the main factory so that matching choices can be aliased to it afterwards.
     */
    private void initAsync() {
        SELBEMEXPreferences preferences = new SELBEMEXPreferences(context);

        use_sip = preferences.isSipEnable();

        VCUtil.copyAssetsFileToFilesDir(context,"close_video.png");
        // Points the image path preference at the copied asset only when no path is stored yet, so
        // a user-chosen image is kept.
        if(TextUtils.isEmpty(preferences.getImageFilePath())){
            preferences.setImageFilePath(context.getFilesDir()+ "/" + "close_video.png");
        }

        // Field trials are one string of "Name/Group/" pairs joined together; every append below
        // ends with '/' to keep that pairing intact.
        StringBuilder field_trial = new StringBuilder();
        //ACE3算法链接参数
        if(USE_ACE3_JSON) {
            VCUtil.copyAssetsFileToFilesDir(context, "aec3B.json");
            // The file path is written with '$' in place of '/', because '/' separates names from
            // groups in the field-trial string.
            field_trial.append("WebRTC-ZJAec3Adjust/Enabled-$data$data$" + context.getPackageName() + "$files$aec3B.json/");
        }
        // Three device models get the meeting-audio trials. The first of them uses Agc2, the other
        // two use the analog AGC.
        if(Build.MODEL.equals("MT130") || Build.MODEL.equals("COC-T10") || Build.MODEL.equals("MRUT33")){
            field_trial.append("ZJ-Meeting-Audio/Enabled/");
            field_trial.append("ZJ-Meeting-Audio-SlowAdjust/Enabled/");

            if(Build.MODEL.equals("MT130")) {
                field_trial.append("ZJ-Meeting-Agc2/Enabled/");
            }else{
                field_trial.append("ZJ-Meeting-AgcAnalog/Enabled/");
            }

            field_trial.append("ZJ-UseAdaptiveEchoDecay/Enabled/");

            if(preferences.isAudioForceDelay()) {
                // The stored delay is added after "Enabled-"; for example a value of 120 gives
                // "ZJ-AudioForceDelay/Enabled-120/".
                field_trial.append("ZJ-AudioForceDelay/Enabled-"+preferences.getAudioForceDelayValue()+"/");
            }
        }

        if(preferences.isSipEnable()){
            field_trial.append("ZJ-SIP-AudioCodecs/Enabled/");
        }

        // Added on every device and in every mode.
        field_trial.append("WebRTC-Audio-NewOpusPacketLossRateOptimization/Enabled-30-50-1.2/");

        if(preferences.isPrintDUMPAudio()){//打印混音
            field_trial.append("WebRTC-ZJ-DUMPAudio/Enabled-$sdcard$"+context.getPackageName()+"DUMPAudio/");
        }
        if(preferences.isDisableFrameDropper()){//丢帧参数
            field_trial.append("WebRTC-FrameDropper/Disabled/");
        }

        // Encoder choice 4 is the RTSP source, so the UDP-forcing trial goes with it.
        if(preferences.getVideoEncoder() == 4){//RTSP
            field_trial.append("ZJ-rtsp-forceudp/Enabled/");
        }

        preferences.isForceDupPackets();
        //使用680安卓接口
        if (Build.MODEL.equals("w400")) {
            // Only the third model checked here gets this network-filter trial; the same model
            // later gets its own audio device module.
            field_trial.append("WebRTC-FilterDS680InternalNetwork/Enabled/");
        }
        // Applies the collected trials process-wide; every factory built below relies on this call
        // having been made.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).setEnableInternalTracer(true).setFieldTrials(field_trial.toString()).createInitializationOptions());

        // A null EGL context sends everything to the software branch below, which builds no
        // hardware providers and no presentation factories.
        EglBase.Context eglContext = EglUtils.getRootEglBaseContext();

        //init SIP encoder
        sipFactory = null;

        //本地编码
        VideoEncoderFactory encoderFactory = null;
        // Without an EGL context this ends up as the software decoder; with one it depends on the
        // device model.
        VideoDecoderFactory decoderFactory = null;
        // Stays null unless one of the three presentation branches below builds a dedicated
        // encoder.
        VideoEncoderFactory encoderFactory4Present = null;

        //根据选择创建编码
        if (eglContext != null) {
            // Chooses the camera encoder from the stored encoder number. Choices 3 to 11 also
            // record the factory as provider so it can be tuned and disposed later.
            switch (preferences.getVideoEncoder()) {
                // Choices 1 and 2 differ only in the second DefaultVideoEncoderFactory flag. Both
                // fall back to the software encoder when the hardware H.264 preference is off, and
                // in that case defaultVideoEncoderFactory keeps its previous value.
                case 2:
                    if (preferences.isEnableH264HardwareEncoder()) {
                        encoderFactory = new DefaultVideoEncoderFactory(eglContext, true, true);
                        defaultVideoEncoderFactory = (DefaultVideoEncoderFactory) encoderFactory;
                    } else {
                        encoderFactory = new SoftwareVideoEncoderFactory();
                    }
                    break;
                case 1:
                    if (preferences.isEnableH264HardwareEncoder()) {
                        encoderFactory = new DefaultVideoEncoderFactory(eglContext, false, true);
                        defaultVideoEncoderFactory = (DefaultVideoEncoderFactory) encoderFactory;
                    } else {
                        encoderFactory = new SoftwareVideoEncoderFactory();
                    }
                    break;
                // The UVC path needs INIT_UVC set first. Its last argument is a fixed 0 byte, the
                // same value the tuning methods pass.
                case 3:
                    if (INIT_UVC) {
                        UVCVideoEncoderFactory uvcEncoderFactory = new UVCVideoEncoderFactory(eglContext, null, preferences.getVideoWidthCamera(), preferences.getVideoHeightCamera(), preferences.getFpsCamera(), preferences.getBandwidthCamera(), (byte) 0);
                        encoderFactory = uvcEncoderFactory;
                        provider = uvcEncoderFactory;
                    } else {
                        encoderFactory = new SoftwareVideoEncoderFactory();
                    }
                    break;
                // Uses the RTSP URL and camera size and frame rate from preferences. Unlike most
                // other hardware choices, it takes no bandwidth argument.
                case 4:
                    RTSPVideoEncoderFactory rtspVideoEncoderFactory = new RTSPVideoEncoderFactory(eglContext, preferences.getRtspURL(), preferences.getVideoWidthCamera(), preferences.getVideoHeightCamera(), preferences.getFpsCamera());
                    encoderFactory = rtspVideoEncoderFactory;
                    provider = rtspVideoEncoderFactory;
                    break;
                // This factory takes no EGL context and is used both as encoder and provider.
                case 5:
                    MT130HDMIVideoFactory mt130HDMIVideoFactory = new MT130HDMIVideoFactory(preferences.getVideoWidthCamera(),preferences.getVideoHeightCamera(),preferences.getFpsCamera(),preferences.getBandwidthCamera());
                    encoderFactory = mt130HDMIVideoFactory;
                    provider = mt130HDMIVideoFactory;
                    break;
                // Choices 6 and 10 share one factory class; the first constructor argument is 1
                // for choice 10 and 0 for choice 6.
                case 6:
                case 10://T10 UT12使用WIFI
                        UT12VideoEncoderFactory ut12VideoEncoderFactory = new UT12VideoEncoderFactory(preferences.getVideoEncoder() == 10 ? 1 : 0, preferences.getVideoWidthCamera(), preferences.getVideoHeightCamera(), preferences.getFpsCamera(), preferences.getBandwidthCamera());
                        encoderFactory = ut12VideoEncoderFactory;
                        provider = ut12VideoEncoderFactory;
                    break;
                // Builds its own HdmiInterface. The same fixed RTSP address is used later by the
                // third model's presentation encoder.
                case 7:
                    HdmiInterface hdmiInterface = new HdmiInterface(context);
                    NSTHDMIVideoEncoderFactory nstFactory = new NSTHDMIVideoEncoderFactory(eglContext, "rtsp://10.10.10.10/live.sdppcm", hdmiInterface, preferences.getVideoWidthCamera(), preferences.getVideoHeightCamera(), preferences.getFpsCamera(), preferences.getBandwidthCamera());
                    encoderFactory = nstFactory;
                    provider = nstFactory;
                    break;
                // Passes true as the second constructor argument along with the camera settings.
                case 11:
                    //新棒子HDZ3
                    //本地编码
                    HDZ3VideoEncoderFactory hdz3VideoEncoderFactory = new HDZ3VideoEncoderFactory(eglContext, true, preferences.getVideoWidthCamera(), preferences.getVideoHeightCamera(), preferences.getFpsCamera(), preferences.getBandwidthCamera());
                    encoderFactory = hdz3VideoEncoderFactory;
                    provider = hdz3VideoEncoderFactory;
                    break;
                // Choices 8 and 9 build the same factory with the same arguments.
                case 8:
                case 9:
                    //新棒子VHD
                    VHDVideoEncoderFactory vhdEncoderFactory = new VHDVideoEncoderFactory(eglContext, null, true, preferences.getVideoWidthCamera(), preferences.getVideoHeightCamera(), preferences.getFpsCamera(), preferences.getBandwidthCamera());
                    //本地编码
                    encoderFactory = vhdEncoderFactory;
                    provider = vhdEncoderFactory;

                    break;
                // Choice 0 and any unknown number leave the encoder factory null.
                case 0:
                default:
                    encoderFactory = null;
                    break;
            }
            //创建远端解码
            if (Build.MODEL.equals("MT130")) {
                // The first model uses its own decoder factory; all others take the default
                // decoder, with hardware H.264 decoding turned off when the preference says so.
                decoderFactory = new MT130VideoDecoderFactory(eglContext, false);
            } else {
                decoderFactory = new DefaultVideoDecoderFactory(eglContext, preferences.isDisableH264HardwareDecoder());
            }

            //如果是MT130 刚要制作HDMI编码器 不跟桌面共用
            if (Build.MODEL.equals("MT130")) {
                //本地发送HDMI可选编码器
                if (preferences.getVideoEncoder() != 5) {
                    // Builds a separate presentation encoder only when the camera encoder is not
                    // already that same class (choice 5); for choice 5 the aliasing after mFactory
                    // is built covers it.
                    MT130HDMIVideoFactory mt130HDMIVideoFactory4HDMI = new MT130HDMIVideoFactory(preferences.getVideoPresentationWidthCapture(),
                            preferences.getVideoPresentationHeightCapture(), preferences.getFpsPresentationCapture(),
                            preferences.getBandwidthPresentation(), MAIN_PROCESS ? false : true);
                    encoderFactory4Present = mt130HDMIVideoFactory4HDMI;
                    providerMT130 = mt130HDMIVideoFactory4HDMI;
                    mFactoryMT130HDMI = PeerConnectionFactory.builder().setVideoEncoderFactory(encoderFactory4Present).
                            setVideoDecoderFactory(decoderFactory).setAudioDeviceModule(new FakeAudioDeviceModule(context)).createPeerConnectionFactory();
                }
                //T10使用大棒子编码器
            } else if (Build.MODEL.equals("COC-T10")) {
                // The presentation encoder runs one frame below the stored presentation frame
                // rate; for example a stored 30 gives 29.
                if (preferences.getVideoEncoder() != 6) {
                    UT12VideoEncoderFactory ut12VideoEncoderFactory4HDMI = new UT12VideoEncoderFactory(0, preferences.getVideoPresentationWidthCapture(), preferences.getVideoPresentationHeightCapture(), preferences.getFpsPresentationCapture() - 1, preferences.getBandwidthPresentation());
                    encoderFactory4Present = ut12VideoEncoderFactory4HDMI;
                    providerUT12 = ut12VideoEncoderFactory4HDMI;
                    mFactoryUT12 = PeerConnectionFactory.builder().setVideoEncoderFactory(encoderFactory4Present).
                            setVideoDecoderFactory(decoderFactory).setAudioDeviceModule(new FakeAudioDeviceModule(context)).createPeerConnectionFactory();
                }

            } else if(Build.MODEL.equals("w400")){
                // With choice 7 the camera encoder already drives this output, so nothing is built
                // here and the alias after mFactory is built takes over.
                if (preferences.getVideoEncoder() == 7) {
                    //不创建
                } else {
                    HdmiInterface hdmiInterface4HDMI = new HdmiInterface(context);
                    // Uses two frames below the stored presentation rate; for example a stored 30
                    // gives 28.
                    NSTHDMIVideoEncoderFactory nstHdmiFactory = new NSTHDMIVideoEncoderFactory(eglContext, "rtsp://10.10.10.10/live.sdppcm",
                            hdmiInterface4HDMI, preferences.getVideoPresentationWidthCapture(), preferences.getVideoPresentationHeightCapture(),
                            preferences.getFpsPresentationCapture()-2, preferences.getBandwidthPresentation());
                    providerNST = nstHdmiFactory;

                    encoderFactory4Present = nstHdmiFactory;
                    nstHDMIFactory = PeerConnectionFactory.builder().setVideoEncoderFactory(encoderFactory4Present).
                            setVideoDecoderFactory(decoderFactory).setAudioDeviceModule(new FakeAudioDeviceModule(context)).createPeerConnectionFactory();
                }
            }

        } else {
            // Software encoder and decoder only; provider and the presentation factories stay as
            // they were.
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        // sipFactory was cleared above, so under SIP a new wrapper is always built.
        if (use_sip) {
            if (sipFactory == null) {
                //创建SIP编码封装
                VideoEncoderFactory routeVideoEncoderFactory = encoderFactory4Present;
                // The three models route through their presentation encoder; every other model
                // gets a fresh default hardware factory for the routed side.
                if (!Build.MODEL.equals("COC-T10") &&
                        !Build.MODEL.equals("MT130") &&
                        !Build.MODEL.equals("w400")) {
                    routeVideoEncoderFactory = new DefaultVideoEncoderFactory(eglContext, false, true);
                }
                // Pairs the routed encoder with the cast encoder, and SIPVideoEncoderFactory then
                // wraps it together with the camera encoder.
                switchVideoEncoderFactory = new SwitchVideoEncoderFactory(routeVideoEncoderFactory, castEncoderFactory);
                sipFactory = new SIPVideoEncoderFactory(encoderFactory, switchVideoEncoderFactory);
            }
        } else {
            // Without SIP, sipFactory is just another name for the chosen encoder, so the builder
            // below and requestSipKeyFrame use one variable either way.
            sipFactory = encoderFactory;
        }

        PeerConnectionFactory.Builder factoryBuilder = PeerConnectionFactory.builder().
                        setVideoEncoderFactory(sipFactory).
                setVideoDecoderFactory(decoderFactory);

        if(use_sip){
            // Encryption is turned off on the main factory only when SIP is in use; the other
            // factories keep their default options.
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            options.disableEncryption = true;
            factoryBuilder.setOptions(options);
        }


        // Picks the real audio module. The third model uses its own module; other devices use
        // OpenSL ES or the Java module depending on the preference.
        AudioDeviceModule audioDeviceModule = null;
        //T100的音频接口
        if (Build.MODEL.equals("w400")) {
            audioDeviceModule = new NST680AudioDeviceModule(context);
        } else {
            if (preferences.isUseOpenslES()) {
                audioDeviceModule = new NSTAudioDeviceModule(context);
            } else {
                // Forwards each recorded buffer to audioSamplesCallback. The field is read per
                // buffer, so setAudioSamplesCallback can be called at any time.
                audioDeviceModule = JavaAudioDeviceModule.builder(context).setSamplesReadyCallback(samples -> {
                    if (audioSamplesCallback != null) {
                        audioSamplesCallback.onAudioSamples(samples);
                    }
                }).createAudioDeviceModule();
            }
        }

        // In the main process the factory gets a fake audio module, so it never opens the
        // microphone or speaker.
        if (MAIN_PROCESS) {
            factoryBuilder.setAudioDeviceModule(new FakeAudioDeviceModule(context));
        } else {
            factoryBuilder.setAudioDeviceModule(audioDeviceModule);
        }


        // Builds the main factory from the encoder, decoder, options and audio module gathered
        // above.
        mFactory = factoryBuilder.createPeerConnectionFactory();

        // When the camera encoder is the model's own presentation encoder (choice 5, 6 or 7 on the
        // matching model), the presentation provider and factory point at provider and mFactory
        // instead of separate objects.
        if (Build.MODEL.equals("MT130")) {
            if (preferences.getVideoEncoder() == 5) {
                providerMT130 = provider;
                mFactoryMT130HDMI = mFactory;
            }
        }else  if (Build.MODEL.equals("COC-T10")) {
            if (preferences.getVideoEncoder() == 6) {
                providerUT12 = provider;
                mFactoryUT12 = mFactory;
            }
        }else if (Build.MODEL.equals("w400")) {
            if (preferences.getVideoEncoder() == 7) {
                providerNST = provider;
                nstHDMIFactory = mFactory;
            }
        }
        // A software-only factory with fake audio, rebuilt on every initAsync no matter which
        // encoder was chosen.
        mFactorySoftware = PeerConnectionFactory.builder().
                setVideoEncoderFactory(new SoftwareVideoEncoderFactory()).
                setVideoDecoderFactory(new SoftwareVideoDecoderFactory()).
                setAudioDeviceModule(new FakeAudioDeviceModule(context)).
                createPeerConnectionFactory();
        // Created last, so any call that delegates to getUserMediaImpl needs initAsync to have
        // reached this line, unless setActivityContext already made one.
        getUserMediaImpl = new GetUserMediaImpl(context);
    }

    /**
     * Only stores the values. The cast factory is built in the constructor, so this has to be
     * called before init to have any effect.
     */
    public static void initCastFactory(int width , int height , int framerate , int bitrate){
        RTCManager.INIT_CAST_FACTORY = true;
        castWidth = width;
        castHeight = height;
        castFramerate = framerate;
        castBitrate = bitrate;
    }

    public static boolean isIsShitongPlatform() {
        return IS_SHITONG_PLATFORM;
    }

    /**
     * Disables, detaches and disposes every track of a local stream, removes the stream from the
     * map, and (outside SIP) from every peer connection, then disposes the stream. An unknown id
     * or an empty map returns early, and any exception is only logged.
     */
    private void mediaStreamReleaseAsync(String id) {
        Log.d(TAG, "mediaStreamReleaseAsync: id: " + id);
        try {
            if(localStreams.size() == 0){
                return;
            }
            MediaStream stream = localStreams.get(id);

            if (stream == null) {
                Log.d(TAG, "mediaStreamRelease() stream is null");
                return;
            }
            // Iterates over copies because removeTrack changes the stream's own track lists during
            // the loop.
            for (AudioTrack track : new ArrayList<>(stream.audioTracks)) {
                track.setEnabled(false);
                stream.removeTrack(track);
                getUserMediaImpl.disposeTrack(track.id());
            }
            for (VideoTrack track : new ArrayList<>(stream.videoTracks)) {
                track.setEnabled(false);
                stream.removeTrack(track);
                getUserMediaImpl.disposeTrack(track.id());
            }
            // The map entry is removed before the stream is disposed, so later lookups of this id
            // no longer find it.
            localStreams.remove(id);
            // Under SIP the stream is not removed from the peer connections, only disposed.
            if (!use_sip) {
                int size = mPeerConnectionObservers.size();
                for (int i = 0; i < size; i++) {
                    mPeerConnectionObservers.valueAt(i).removeStream(stream);
                }
            }
            stream.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only local tracks are handled; the track is disabled first, then getUserMediaImpl disposes
     * it by id.
     */
    private void mediaStreamTrackReleaseAsync(String id) {
        MediaStreamTrack track = getLocalTrack(id);
        if (track == null) {
            Log.d(TAG, "mediaStreamTrackRelease() track is null");
            return;
        }
        track.setEnabled(false);
        getUserMediaImpl.disposeTrack(id);
    }

    /**
     * Finds the track locally or remotely. When sudden is true the track's enabled flag is left as
     * it is, but getUserMediaImpl is still told the new state in both cases.
     */
    private void mediaStreamTrackSetEnabledAsync(String id, boolean enabled, boolean sudden) {
        MediaStreamTrack track = getTrack(id);
        if (track == null) {
            Log.d(TAG, "mediaStreamTrackSetEnabled() track is null");
            return;
        }
        if (track.enabled() != enabled) {
            if (!sudden/*突然break*/) {
                track.setEnabled(enabled);
            }
        }

        // Runs even when the flag already matched, so getUserMediaImpl sees every request.
        getUserMediaImpl.mediaStreamTrackSetEnabled(id, enabled, sudden);
    }

    /**
     * Checks that the id is a local track and passes the bitmap and flag to getUserMediaImpl;
     * remote tracks are ignored.
     */
    private void mediaStreamTrackUpdateImageAsync(String id, Bitmap bitmap, boolean enable) {
        MediaStreamTrack track = getLocalTrack(id);
        if (track == null) {
            Log.d(TAG, "mediaStreamTrackSetEnabled() track is null");
            return;
        }

        getUserMediaImpl.mediaStreamTrackUpdateImage(id, bitmap, enable);
    }

    /**
     * Appends one KeyValuePair per map entry to the given list and never clears it, so calling it
     * twice on the same list adds the pairs twice.
     */
    private void parseConstraints(Map<String, String> inConstraints, List<MediaConstraints.KeyValuePair> outConstraints) {

        Iterator<Map.Entry<String, String>> it = inConstraints.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            outConstraints.add(new MediaConstraints.KeyValuePair(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Only the mandatory list is filled. Offer and answer creation pass their whole constraint map
     * here, so nested "mandatory" or "optional" keys are not parsed the way parseMediaConstraints
     * does.
     */
    private MediaConstraints parseMandatory(Map mandatory) {
        MediaConstraints mandatoryConstraints = new MediaConstraints();

        this.parseConstraints(mandatory, mandatoryConstraints.mandatory);

        return mandatoryConstraints;
    }

    /**
     * Builds an RTCConfiguration from ICE servers and preference defaults, then overrides fields
     * from the map key by key. Enum-like keys accept only the listed strings and otherwise leave
     * the field unchanged; numeric and boolean keys must hold Integer or Boolean values, because
     * the casts unbox directly.
     */
    private PeerConnection.RTCConfiguration parseRTCConfiguration(Map map) {
        ArrayList iceServersArray = null;
        if (map != null) {
            iceServersArray = (ArrayList) map.get("iceServers");
        }
        // The preference values are set before the map is read, so map entries for the same fields
        // replace them.
        SELBEMEXPreferences preferences = new SELBEMEXPreferences(context);
        List<PeerConnection.IceServer> iceServers = createIceServers(iceServersArray);
        PeerConnection.RTCConfiguration conf = new PeerConnection.RTCConfiguration(iceServers);
        conf.audioJitterBufferMaxPackets = preferences.getAudioJitterBufferMaxPackets();
        conf.audioJitterBufferFastAccelerate = preferences.isAudioJitterBufferFastAccelerate();
        // A null map yields only the ICE servers and the two jitter-buffer defaults.
        if (map == null) {
            return conf;
        }
        // For example "relay" selects IceTransportsType.RELAY; an unknown string such as "any"
        // keeps the library default.
        if (map.get("iceTransportPolicy") != null) {
            String v = (String) map.get("iceTransportPolicy");
            if (v != null) {
                switch (v) {
                    case "relay":
                        conf.iceTransportsType = PeerConnection.IceTransportsType.RELAY;
                        break;
                    case "nohost":
                        conf.iceTransportsType = PeerConnection.IceTransportsType.NOHOST;
                        break;
                    case "none":
                        conf.iceTransportsType = PeerConnection.IceTransportsType.NONE;
                        break;
                    case "all":
                        conf.iceTransportsType = PeerConnection.IceTransportsType.ALL;
                        break;
                }
            }
        }
        if (map.get("bundlePolicy") != null) {
            String v = (String) map.get("bundlePolicy");
            if (v != null) {
                switch (v) {
                    case "balanced":
                        conf.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
                        break;
                    case "max-compat":
                        conf.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT;
                        break;
                    case "max-bundle":
                        conf.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
                        break;
                }
            }
        }
        conf.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
        if (map.get("rtcpMuxPolicy") != null) {
            String v = (String) map.get("rtcpMuxPolicy");
            if (v != null) {
                switch (v) {
                    case "negotiate":
                        conf.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE;
                        break;
                    case "require":
                        conf.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
                        break;
                }
            }
        }
        // The SIP settings are applied before tcpCandidatePolicy and
        // presumeWritableWhenFullyRelayed are parsed, so those two map keys can still override
        // them.
        if (use_sip) {
            conf.presumeWritableWhenFullyRelayed = true;
            conf.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
            conf.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            conf.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.NEGOTIATE;
        }
        if (map.get("iceCandidatePoolSize") != null) {
            // Only positive values are used; 0 or a negative value keeps the default pool size.
            int v = (int) map.get("iceCandidatePoolSize");
            if (v > 0) {
                conf.iceCandidatePoolSize = v;
            }
        }
        if (map.get("tcpCandidatePolicy") != null) {
            String v = (String) map.get("tcpCandidatePolicy");
            if (v != null) {
                switch (v) {
                    case "enabled":
                        conf.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
                        break;
                    case "disabled":
                        conf.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
                        break;
                }
            }
        }

        //硬解
        if (map.get("disableH264HWDecoder") != null) {
            // Only the exact string "enabled" has an effect. It is a process-wide field-trial
            // call, not a per-connection setting.
            String v = (String) map.get("disableH264HWDecoder");
            if (v != null) {
                if (v.equals("enabled")) {
                    PeerConnectionFactory.initializeFieldTrials("WebRTC-disableH264HWDecoder/Enabled/");
                }
            }
        }
        // Accepts "all" or "low_cost"; any other value leaves the policy unchanged.
        if (map.get("candidateNetworkPolicy") != null) {
            String v = (String) map.get("candidateNetworkPolicy");
            if (v != null) {
                switch (v) {
                    case "all":
                        conf.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.ALL;
                        break;
                    case "low_cost":
                        conf.candidateNetworkPolicy = PeerConnection.CandidateNetworkPolicy.LOW_COST;
                        break;
                }
            }
        }
        if (map.get("keyType") != null) {
            String v = (String) map.get("keyType");
            if (v != null) {
                switch (v) {
                    case "RSA":
                        conf.keyType = PeerConnection.KeyType.RSA;
                        break;
                    case "ECDSA":
                        conf.keyType = PeerConnection.KeyType.ECDSA;
                        break;
                }
            }
        }
        if (map.get("continualGatheringPolicy") != null) {
            String v = (String) map.get("continualGatheringPolicy");
            if (v != null) {
                switch (v) {
                    case "gather_once":
                        conf.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE;
                        break;
                    case "gather_continually":
                        conf.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
                        break;
                }
            }
        }


        if (map.get("audioJitterBufferMaxPackets") != null) {
            // A positive value replaces the preference default set above; zero or a negative value
            // keeps the preference value.
            int v = (int) map.get("audioJitterBufferMaxPackets");
            if (v > 0) {
                conf.audioJitterBufferMaxPackets = v;
            }
        }

        if (map.get("iceConnectionReceivingTimeout") != null) {
            // Stored without a range check, so any integer the caller sends is used as given.
            conf.iceConnectionReceivingTimeout = (int) map.get("iceConnectionReceivingTimeout");
        }

        if (map.get("iceBackupCandidatePairPingInterval") != null) {
            conf.iceBackupCandidatePairPingInterval = (int) map.get("iceBackupCandidatePairPingInterval");
        }

        if (map.get("audioJitterBufferFastAccelerate") != null) {
            // Replaces the preference default set above.
            conf.audioJitterBufferFastAccelerate = (boolean) map.get("audioJitterBufferFastAccelerate");
        }

        if (map.get("pruneTurnPorts") != null) {
            conf.pruneTurnPorts = (boolean) map.get("pruneTurnPorts");
        }

        if (map.get("presumeWritableWhenFullyRelayed") != null) {
            conf.presumeWritableWhenFullyRelayed = (boolean) map.get("presumeWritableWhenFullyRelayed");
        }

        return conf;
    }

    /**
     * Adds a local stream to one peer connection. A missing stream, a missing observer or a false
     * result from addStream is only logged, and the caller gets no notice.
     */
    private void peerConnectionAddStreamAsync(String id, int peerConnectionId) {
        MediaStream mediaStream = localStreams.get(id);
        if (mediaStream == null) {
            Log.d(TAG, "peerConnectionAddStream() mediaStream is null");
            return;
        }
        PeerConnectionObserver pco = mPeerConnectionObservers.get(peerConnectionId);
        if (pco == null || !pco.addStream(mediaStream)) {
            Log.e(TAG, "peerConnectionAddStream() failed");
        }
    }

    /**
     * Closes the connection and drops its observer. If the observer is missing or has no
     * connection it is only logged, and such an observer stays in the map.
     */
    private void peerConnectionCloseAsync(int id) {
        Log.d(TAG, "peerConnectionCloseAsync关闭pc:" + id);
        PeerConnectionObserver pco = mPeerConnectionObservers.get(id);

        if (pco == null || pco.getPeerConnection() == null) {
            Log.d(TAG, "peerConnectionCloseAsync() peerConnection is null");
        } else {
            pco.close();
            mPeerConnectionObservers.remove(id);
            Log.d(TAG, "peerConnectionCloseAsync 调用 pco.close()");
        }
    }

    /**
     * Asks the connection for an answer and reports it through one callback. Only the create
     * results matter here, so the set callbacks do nothing.
     */
    private void peerConnectionCreateAnswerAsync(int id, Map contraints, final VCCallback callback) {
        PeerConnection peerConnection = getPeerConnection(id);

        if (peerConnection == null) {
            Log.d(TAG, "peerConnectionCreateAnswer() peerConnection is null");
            callback.invoke(false, "peerConnection is null");
        } else {
            peerConnection.createAnswer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("sdp", sessionDescription.description);
                    params.put("type", sessionDescription.type.canonicalForm());

                    // The callback gets a map such as {"sdp": "...", "type": "answer"}, with the
                    // type in its canonical lower-case form.
                    callback.invoke(params);
                }

                @Override
                public void onSetSuccess() {

                }

                @Override
                public void onCreateFailure(String s) {
                    // Failures reach the same callback as (false, reason), so callers tell the
                    // cases apart by the first argument.
                    callback.invoke(false, s);
                }

                @Override
                public void onSetFailure(String s) {

                }
            }, parseMandatory(contraints));
        }
    }

    /**
     * Same contract as the answer path: a map with "sdp" and "type" on success, (false, reason) on
     * failure, and (false, "peerConnection is null") for an unknown id.
     */
    private void peerConnectionCreateOfferAsync(int id, Map contraints, final VCCallback callback) {
        PeerConnection peerConnection = getPeerConnection(id);

        if (peerConnection == null) {
            Log.d(TAG, "peerConnectionCreateOffer() peerConnection is null");
            callback.invoke(false, "peerConnection is null");
        } else {
            peerConnection.createOffer(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("sdp", sessionDescription.description);
                    params.put("type", sessionDescription.type.canonicalForm());

                    callback.invoke(params);
                }

                @Override
                public void onSetSuccess() {

                }

                @Override
                public void onCreateFailure(String s) {
                    callback.invoke(false, s);
                }

                @Override
                public void onSetFailure(String s) {

                }
            }, parseMandatory(contraints));
        }
    }

    private void peerConnectionGetStatsAsync(int id, final VCCallback callback) {
        PeerConnectionObserver pco = mPeerConnectionObservers.get(id);
        if (pco == null || pco.getPeerConnection() == null) {
            // A missing connection gets a callback with no arguments instead of an error.
            callback.invoke();
        } else {
            pco.getStats(callback);
        }
    }

    /**
     * Creates a connection on the given factory and registers its observer under id. The observer
     * has to exist before createPeerConnection because it is passed in, and only afterwards can it
     * receive the connection it belongs to.
     */
    private void peerConnectionInitAsync(PeerConnectionFactory pcFactory,
                                         PeerConnection.RTCConfiguration conf,
                                         int id, PCListener pcListener) {

        PeerConnectionObserver observer = new PeerConnectionObserver();
        PeerConnection peerConnection = pcFactory.createPeerConnection(conf, observer);
        observer.setPeerConnection(peerConnection);
        observer.setPCListener(pcListener);
        // put replaces any observer already stored under this id.
        mPeerConnectionObservers.put(id, observer);


    }

    /**
     * Applies a local description built from the map's "type" and "sdp" strings; the callback gets
     * true on success or (false, reason) on failure.
     */
    private void peerConnectionSetLocalDescriptionAsync(Map desc, int id, final VCCallback callback) {
        PeerConnection peerConnection = getPeerConnection(id);
        Log.d(TAG, "peerConnectionSetLocalDescription() start");
        if (peerConnection == null) {
            Log.d(TAG, "peerConnectionSetLocalDescription() peerConnection is null");
            callback.invoke(false, "peerConnection is null");
        } else {
            // "type" must be a canonical form such as "offer" or "answer", which fromCanonicalForm
            // maps to the enum; "sdp" is the raw description text.
            SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm((String) desc.get("type")), (String) desc.get("sdp"));
            peerConnection.setLocalDescription(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {

                }

                @Override
                public void onSetSuccess() {
                    callback.invoke(true);
                }

                @Override
                public void onCreateFailure(String s) {

                }

                @Override
                public void onSetFailure(String s) {
                    Log.d(TAG, "peerConnectionSetLocalDescription() onSetFailure:" + s);
                    callback.invoke(false, s);
                }
            }, sdp);
        }
        // Logged before the asynchronous result arrives, so "end" does not mean the description
        // has been applied.
        Log.d(TAG, "peerConnectionSetLocalDescription() end");
    }

    /**
     * Same contract as the local path, but for the remote side: true on success, (false, reason)
     * on failure.
     */
    private void peerConnectionSetRemoteDescriptionAsync(Map desc, int id, final VCCallback callback) {
        PeerConnection peerConnection = getPeerConnection(id);
        Log.d(TAG, "peerConnectionSetRemoteDescription() start");
        if (peerConnection == null) {
            Log.d(TAG, "peerConnectionSetRemoteDescription() peerConnection is null");
            callback.invoke(false, "peerConnection is null");
        } else {
            SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm((String) desc.get("type")), (String) desc.get("sdp"));
            peerConnection.setRemoteDescription(new SdpObserver() {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {

                }

                @Override
                public void onSetSuccess() {
                    callback.invoke(true);
                }

                @Override
                public void onCreateFailure(String s) {

                }

                @Override
                public void onSetFailure(String s) {
                    Log.d(TAG, "peerConnectionSetRemoteDescription() onSetFailure:" + s);
                    callback.invoke(false, s);
                }
            }, sdp);
        }
        Log.d(TAG, "peerConnectionSetRemoteDescription() end");
    }


    /**
     * Looks the id up as a stream (local first, then remote) and sets the enabled flag only on its
     * audio tracks; video tracks are not touched.
     */
    private void remoteMediaStreamTrackSetEnabledAsync(String id, boolean enable) {
        MediaStream ms = getStreamForReactTag(id);
        if (ms != null) {
            for (MediaStreamTrack track : ms.audioTracks) {
                if (track.enabled() != enable) {
                    track.setEnabled(enable);
                }
            }
        }
    }

    public static void setIsShitongPlatform(boolean isShitongPlatform) {
        IS_SHITONG_PLATFORM = isShitongPlatform;
    }

    // UVC PTZ
    public void PTZCommand(int action) {
        // The cast requires provider to be a UVCVideoEncoderFactory, which only encoder choice 3
        // with INIT_UVC stores.
        if (provider != null) {
            Log.d(TAG, "PTZCommand:" + action);
            UVCVideoEncoderFactory factory = (UVCVideoEncoderFactory) provider;
            factory.PTZCommand(action);
        }
    }

    // UVC PTZ
    public void PTZPreset(int action, int value) {
        if (provider != null) {
            Log.d(TAG, "PTZPreset:" + action + " number:" + value);
            UVCVideoEncoderFactory factory = (UVCVideoEncoderFactory) provider;
            factory.PTZPreset(action, value);
        }
    }

    /**
     * Passes the new width, height and frame rate straight to getUserMediaImpl for the given track
     * id.
     */
    public void adaptVideoSourceOutputFormat(String id, int width, int height, int fps) {
        getUserMediaImpl.adaptVideoSourceOutputFormat(id, width, height, fps);
    }

    /**
     * Changes the camera encoder's bitrate through the provider interface, so it works with any
     * hardware choice; the trailing 0 byte matches the UVC constructor argument.
     */
    public void changeCameraEncoderBitrate(int bitrate) {
        if (provider != null) {
            Log.d(TAG, "changeCameraEncoderBitrate:" + bitrate);
            provider.change_encoder_bitrate(bitrate, (byte) 0);
        }
    }

    /**
     * Resizes the camera encoder through the provider interface; nothing happens when no hardware
     * provider was chosen.
     */
    public void changeCameraEncoderResolution(int w, int h) {
        if (provider != null) {
            Log.d(TAG, "changeCameraEncoderResolution width:" + w + " height:" + h);
            provider.change_encoder_resolution(w, h, (byte) 0);
        }
    }

    /**
     * Disposes providers first, then the software, presentation and main factories, clearing each
     * field so PTZ and bitrate calls become no-ops. Errors are swallowed, and the callback always
     * runs afterwards on the executor thread, which reset relies on.
     */
    public void dispose(final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> {
            try {
                // The camera provider is disposed through its concrete type, because
                // RawH264Provider itself is not used for disposal here.
                if (provider != null) {
                    if (provider instanceof UVCVideoEncoderFactory) {
                        UVCVideoEncoderFactory factory = (UVCVideoEncoderFactory) provider;
                        factory.dispose();
                    } else if (provider instanceof MT130HDMIVideoFactory) {
                        MT130HDMIVideoFactory factory = (MT130HDMIVideoFactory) provider;
                        factory.dispose();
                    } else if (provider instanceof NSTHDMIVideoEncoderFactory) {
                        NSTHDMIVideoEncoderFactory factory = (NSTHDMIVideoEncoderFactory) provider;
                        factory.dispose();
                    } else if (provider instanceof VHDVideoEncoderFactory) {
                        VHDVideoEncoderFactory factory = (VHDVideoEncoderFactory) provider;
                        factory.dispose();
                    } else  if (provider instanceof UT12VideoEncoderFactory) {
                        UT12VideoEncoderFactory factory = (UT12VideoEncoderFactory) provider;
                        factory.dispose();
                    }
                    provider = null;
                }
                if (providerMT130 != null) {
                    MT130HDMIVideoFactory factory = (MT130HDMIVideoFactory) providerMT130;
                    factory.dispose();
                    providerMT130 = null;
                }
                if (providerUT12 != null) {
                    UT12VideoEncoderFactory factory = (UT12VideoEncoderFactory) providerUT12;
                    factory.dispose();
                    providerUT12 = null;
                }
                if (providerNST != null) {
                    NSTHDMIVideoEncoderFactory factory = (NSTHDMIVideoEncoderFactory) providerNST;
                    factory.dispose();
                    providerNST = null;
                }

                if (mFactorySoftware != null) {
                    mFactorySoftware.dispose();
                    mFactorySoftware = null;
                }

                if (mFactoryUT12 != null) {
                    mFactoryUT12.dispose();
                    mFactoryUT12 = null;
                }

                if (mFactoryMT130HDMI != null) {
                    mFactoryMT130HDMI.dispose();
                    mFactoryMT130HDMI = null;
                }

                if (nstHDMIFactory != null) {
                    nstHDMIFactory.dispose();
                    nstHDMIFactory = null;
                }

                if (mFactory != null) {
                    mFactory.dispose();
                    mFactory = null;
                }
            } catch (Exception e) {
            }
            // Runs whether or not a dispose call above threw.
            callback.invoke();
        });
    }

    /**
     * Has an effect only when encoder choice 1 or 2 built the default hardware factory.
     */
    public void forceSoftwareVideoEncode() {
        if (defaultVideoEncoderFactory != null) {
            defaultVideoEncoderFactory.forceSoft();
        }
    }

    /**
     * Delegates to getUserMediaImpl, so it needs initAsync to have finished or setActivityContext
     * to have run.
     */
    public String[] getCameraDevices() {
        return getUserMediaImpl.getCameraDevices();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the DTMF sender of the first RTP sender whose track kind is "audio", in the order
     * getSenders lists them; an unknown id, no audio sender or any exception gives null.
     */
    public DtmfSender getCurrentDTMFSender(int peerConnectionId) {
        try {
            PeerConnection peerConnection = getPeerConnection(peerConnectionId);
            if (peerConnection != null) {
                List<RtpSender> rtpSenders = peerConnection.getSenders();
                if (rtpSenders != null) {
                    for (RtpSender rtpSender : rtpSenders) {
                        MediaStreamTrack track = rtpSender.track();
                        if (track.kind().equalsIgnoreCase("audio")) {
                            return rtpSender.dtmf();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only local tracks known to getUserMediaImpl are found; remote ids return null.
     */
    public MediaStreamTrack getLocalTrack(String id) {
        return getUserMediaImpl.getTrack(id);
    }

    // UVC PTZ
    public int getPTZPostion(int action) {
        // Returns 0 when no provider exists, which callers cannot tell apart from a real position
        // of 0.
        if (provider != null) {
            UVCVideoEncoderFactory factory = (UVCVideoEncoderFactory) provider;
            int ret = factory.getPTZPosition(action);
            Log.d(TAG, "getPTZPostion " + action + " value:" + ret);
            return ret;
        }
        return 0;
    }

    //pcId 当前的peerconnectionid
    public PeerConnection getPeerConnection(int pcId) {
        // Null both for an unknown id and for an observer whose connection is not set.
        PeerConnectionObserver pco = mPeerConnectionObservers.get(pcId);
        return (pco == null) ? null : pco.getPeerConnection();
    }

    /**
     * Null until initRawH264Queue runs and again after releaseRawH264Queue.
     */
    public ConcurrentLinkedQueue<byte[]> getQueue() {
        return queue;
    }

    /**
     * Checks local streams first, then each observer's remoteStreams in ascending connection-id
     * order, returning the first match.
     */
    public MediaStream getStreamForReactTag(String streamId) {
        MediaStream stream = localStreams.get(streamId);

        if (stream == null) {
            int size = mPeerConnectionObservers.size();
            for (int i = 0; i < size; i++) {
                PeerConnectionObserver pco = mPeerConnectionObservers.valueAt(i);
                stream = pco.remoteStreams.get(streamId);
                if (stream != null) {
                    return stream;
                }
            }
        }

        return stream;
    }

    /**
     * Searches only each observer's SIPTracks, not local or ordinary remote tracks, and stops at
     * the first match.
     */
    public MediaStreamTrack getTrackForReactTag(String trackId) {
        MediaStreamTrack mediaStreamTrack = null;
        int size = mPeerConnectionObservers.size();
        for (int i = 0; i < size; i++) {
            PeerConnectionObserver peerConnectionObserver = mPeerConnectionObservers.valueAt(i);
            mediaStreamTrack = peerConnectionObserver.SIPTracks.get(trackId);
            if (mediaStreamTrack != null) break;
        }
        return mediaStreamTrack;
    }

    /**
     * Queued, so the stream is created on the executor thread and the result arrives through the
     * callbacks.
     */
    public void getUserMedia(final Map constraints, final VCCallback successCallback, final VCCallback errorCallback) {
        ThreadUtils.runOnExecutor(() -> getUserMediaAsync(constraints, successCallback, errorCallback));
    }

    /**
     * Replaces any existing queue, so frames still waiting in the old one are dropped.
     */
    public void initRawH264Queue() {
        queue = new ConcurrentLinkedQueue<>();
    }

    public void mediaStreamRelease(String id) {
        Log.d(TAG, "mediaStreamRelease: id " + id);

        ThreadUtils.runOnExecutor(() -> mediaStreamReleaseAsync(id));
    }

    /**
     * The lock guards only the submission. The executor task iterates the concurrent key set while
     * each release removes its key, which the map's weakly consistent iterator allows.
     */
    synchronized public void mediaStreamReleaseAll() {
        Log.d(TAG, "mediaStreamReleaseAll: ");

        ThreadUtils.runOnExecutor(() -> {
            try {
                for (String streamId : localStreams.keySet()) {
                    mediaStreamReleaseAsync(streamId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The source list is passed as the callback's only argument.
     */
    public void mediaStreamTrackGetSources(final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> callback.invoke(getUserMediaImpl.mediaStreamTrackGetSources()));
    }

    public void mediaStreamTrackRelease(final String id) {
        ThreadUtils.runOnExecutor(() -> mediaStreamTrackReleaseAsync(id));
    }

    public void mediaStreamTrackSetEnabled(final String id, final boolean enabled, final boolean sudden) {
        ThreadUtils.runOnExecutor(() -> mediaStreamTrackSetEnabledAsync(id, enabled, sudden));
    }

    /**
     * Runs on the caller's thread, not the executor, and acts only on ids known as local tracks.
     */
    public void mediaStreamTrackSwitchCamera(String id) {
        MediaStreamTrack track = getLocalTrack(id);
        if (track != null) {
            getUserMediaImpl.switchCamera(id);
        }
    }

    /**
     * Takes a stream id, not a track id, and switches capture for that stream's first video track;
     * streams without video are ignored.
     */
    public void mediaStreamTrackSwitchCapture(String id, boolean createNew) {
        MediaStream stream = localStreams.get(id);
        if (stream != null && stream.videoTracks.size() > 0) {
            VideoTrack track = stream.videoTracks.get(0);
            getUserMediaImpl.switchCapture(track.id(), createNew);
        }
    }

    /**
     * The third argument reaches getUserMediaImpl as its enable flag.
     */
    public void mediaStreamTrackUpdateImage(final String id, final Bitmap bitmap, final boolean isVideoTrack) {
        ThreadUtils.runOnExecutor(() -> mediaStreamTrackUpdateImageAsync(id, bitmap, isVideoTrack));
    }

    /**
     * Reads a "mandatory" map and an "optional" list of maps. For example
     * {"mandatory":{"a":"1"},"optional":[{"b":"2"},"x"]} gives one mandatory pair and one optional
     * pair, and the non-map entry "x" is skipped.
     */
    public MediaConstraints parseMediaConstraints(Map mediaConstraints) {
        MediaConstraints constraints = new MediaConstraints();

        if (mediaConstraints.get("mandatory") != null && mediaConstraints.get("mandatory") instanceof Map) {
            parseConstraints((Map) mediaConstraints.get("mandatory"), constraints.mandatory);
        } else {
            Log.d(TAG, "mandatory constraints are not a map");
        }

        if (mediaConstraints.get("optional") != null && mediaConstraints.get("optional") instanceof ArrayList) {
            ArrayList optionalWrapper = (ArrayList) mediaConstraints.get("optional");
            int size = optionalWrapper.size();
            for (int i = 0; i < size; i++) {
                if (optionalWrapper.get(i) instanceof Map) {
                    Map optional = (Map) optionalWrapper.get(i);
                    parseConstraints(optional, constraints.optional);
                }
            }
        } else {
            Log.d(TAG, "optional constraints are not an array");
        }

        return constraints;
    }

    /**
     * Queues the add; failures are only logged by the async method.
     */
    public void peerConnectionAddStream(final String id, final int peerConnectionId) {
        ThreadUtils.runOnExecutor(() -> peerConnectionAddStreamAsync(id, peerConnectionId));
    }

    /**
     * Queues the close; the observer is removed only if it held a connection.
     */
    public void peerConnectionClose(final int id) {
        ThreadUtils.runOnExecutor(() -> peerConnectionCloseAsync(id));
    }

    public void peerConnectionCreateAnswer(final int id, final Map constraints, final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionCreateAnswerAsync(id, constraints, callback));
    }

    public void peerConnectionCreateOffer(final int id, final Map constraints, final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionCreateOfferAsync(id, constraints, callback));
    }

    public void peerConnectionGetStats(final int id, final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionGetStatsAsync(id, callback));
    }

    /**
     * DTLS-SRTP is on unless IS_SHITONG_PLATFORM is set.
     */
    public void peerConnectionInit(Map configuration, int id, PCListener pcListener) {
        boolean enableDtlsSrtp = true;
        if (IS_SHITONG_PLATFORM) {
            enableDtlsSrtp = false;
        }
        peerConnectionInit(enableDtlsSrtp, configuration, id, pcListener);
    }

    /**
     * The configuration is parsed on the caller's thread, but mFactory is read only when the
     * queued task runs, so the connection uses whichever main factory exists at that moment.
     */
    public void peerConnectionInit(boolean enableDtlsSrtp, Map configuration, int id, PCListener pcListener) {
        PeerConnection.RTCConfiguration conf = parseRTCConfiguration(configuration);
        conf.enableDtlsSrtp = enableDtlsSrtp;

        ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactory, conf, id, pcListener));
    }

    /**
     * Uses the cast factory, which exists only if initCastFactory ran before init.
     */
    public void peerConnectionInitCast(boolean enableDtlsSrtp, Map configuration, int id, PCListener pcListener) {
        final PeerConnection.RTCConfiguration conf = parseRTCConfiguration(configuration);
        conf.enableDtlsSrtp = enableDtlsSrtp;

        ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactoryCast, conf, id, pcListener));
    }

    /**
     * Creates the connection on the model's presentation factory. For any model other than the
     * three checked, nothing is created and pcListener is never used.
     */
    public void peerConnectionInitHDMI(Map configuration, int id, PCListener pcListener) {
        final PeerConnection.RTCConfiguration conf = parseRTCConfiguration(configuration);

        // Unlike the other init paths, DTLS-SRTP is left at the parsed default unless
        // IS_SHITONG_PLATFORM turns it off.
        if (IS_SHITONG_PLATFORM) {
            conf.enableDtlsSrtp = false;
        }
        if (Build.MODEL.equals("MT130")) {
            // Channels are opened synchronously before the connection task is queued; the cast
            // requires providerMT130 to have been set by initAsync.
            MT130HDMIVideoFactory factory =  (MT130HDMIVideoFactory) providerMT130;
            factory.openChannels();
            ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactoryMT130HDMI, conf, id, pcListener));
        } else if (Build.MODEL.equals("COC-T10")) {
            ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactoryUT12, conf, id, pcListener));
        } else if (Build.MODEL.equals("w400")) {

            ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(nstHDMIFactory, conf, id, pcListener));
        }
    }

    /**
     * Same DTLS-SRTP rule as peerConnectionInit, but on the software-only factory.
     */
    public void peerConnectionInitSoftware(Map configuration, int id, PCListener pcListener) {
        boolean enableDtlsSrtp = true;
        if (IS_SHITONG_PLATFORM) {
            enableDtlsSrtp = false;
        }
        peerConnectionInitSoftware(enableDtlsSrtp, configuration, id, pcListener);
    }

    /**
     * mFactorySoftware is read when the task runs, after parsing on the caller's thread.
     */
    public void peerConnectionInitSoftware(boolean enableDtlsSrtp, Map configuration, int id, PCListener pcListener) {
        final PeerConnection.RTCConfiguration conf = parseRTCConfiguration(configuration);
        conf.enableDtlsSrtp = enableDtlsSrtp;
        ThreadUtils.runOnExecutor(() -> peerConnectionInitAsync(mFactorySoftware, conf, id, pcListener));
    }

    /**
     * Queued; the result comes from peerConnectionSetLocalDescriptionAsync through the callback.
     */
    public void peerConnectionSetLocalDescription(final Map desc, final int id, final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionSetLocalDescriptionAsync(desc, id, callback));
    }

    /**
     * Queued; the result comes from peerConnectionSetRemoteDescriptionAsync through the callback.
     */
    public void peerConnectionSetRemoteDescription(final Map desc, final int id, final VCCallback callback) {
        ThreadUtils.runOnExecutor(() -> peerConnectionSetRemoteDescriptionAsync(desc, id, callback));
    }

    /**
     * Frames are dropped silently while no queue exists.
     */
    public void putRawH264Data(byte[] bytes) {
        if (queue != null) {
            queue.add(bytes);
        }
    }

    /**
     * Clears the activity in getUserMediaImpl and drops the capturer and frame-listener
     * references; factories and connections are left alone.
     */
    public void release() {
        getUserMediaImpl.setActivity(null);
        vcVideoCapturer = null;
        videoFrameListener = null;
    }

    /**
     * After this, putRawH264Data drops frames and getQueue returns null.
     */
    public void releaseRawH264Queue() {
        queue = null;
    }

    /**
     * Only acts on local track ids; the reload itself is done by getUserMediaImpl.
     */
    public void reloadVirtualBackGround(String trackId) {
        MediaStreamTrack track = getLocalTrack(trackId);
        if (track != null) {
            getUserMediaImpl.reloadVirtualBackGround(trackId);
        }
    }

    /**
     * Queued wrapper; only audio tracks of the matching stream change.
     */
    public void remoteMediaStreamTrackSetEnabled(final String id, final boolean enable) {
        ThreadUtils.runOnExecutor(() -> remoteMediaStreamTrackSetEnabledAsync(id, enable));
    }

    /**
     * Does nothing when the cast factory was never built.
     */
    public void requestCastKeyFrame() {
        if(castVideoDecoderFactory!= null){
            castVideoDecoderFactory.request_keyframe();
        }
    }

    /**
     * Acts only under SIP, where sipFactory is the SIP wrapper; the flag is passed on unchanged.
     */
    public void requestSipKeyFrame(boolean areaid) {
        if(use_sip) {
            if (sipFactory != null) {
                sipFactory.requestKeyFrame(areaid);
            }
        }
    }

    /**
     * Tears everything down and rebuilds by running initAsync from dispose's callback on the
     * executor thread; the callback's argument is ignored.
     */
    public void reset() {
        dispose(callback -> initAsync());
    }

    /**
     * Creates getUserMediaImpl with the application context if initAsync has not made one yet,
     * then hands it the given context as the activity.
     */
    public void setActivityContext(Context context) {
        if (getUserMediaImpl == null) {
            getUserMediaImpl = new GetUserMediaImpl(this.context);
        }
        getUserMediaImpl.setActivity(context);
    }

    /**
     * May be set at any time, because the audio module reads the field on each buffer.
     */
    public void setAudioSamplesCallback(AudioSamplesCallback callback) {
        audioSamplesCallback = callback;
    }

    /**
     * Same precondition as the other UVC camera-motion calls: provider must be the UVC encoder
     * factory.
     */
    public void setPTZPosition(int pan, int tilt, int zoom) {
        if (provider != null) {
            Log.d(TAG, "setPTZPosition: p-" + pan + " t-" + tilt + " z-" + zoom);
            UVCVideoEncoderFactory factory = (UVCVideoEncoderFactory) provider;
            factory.setPTZPosition(pan, tilt, zoom);
        }
    }

    /**
     * Updates every encoding, on any sender of the connection, whose SSRC matches, using bitrate
     * in kbps and fps as the frame-rate cap. Exceptions are logged and the call returns normally.
     */
    public void setRtpSenderParameters(int pcId, long ssrc, int bitrate, int fps) {
        try {
            PeerConnection peerConnection = getPeerConnection(pcId);
            Log.d(TAG, "setRtpSenderParameters: pcID: " + pcId + " peerconnection: " + peerConnection + " ssrc: " + ssrc);

            if (peerConnection != null) {
                List<RtpSender> rtpSenders = peerConnection.getSenders();
                if (rtpSenders != null) {
                    for (RtpSender rtpSender : rtpSenders) {
                        RtpParameters parameters = rtpSender.getParameters();
                        if (parameters != null) {
                            final List<RtpParameters.Encoding> encodings = parameters.encodings;
                            if (encodings != null) {
                                for (RtpParameters.Encoding enc : encodings) {
                                    if (enc.ssrc.longValue() == ssrc) {
                                        // The minimum is half the requested rate; for example
                                        // bitrate 800 gives minBitrateBps 400000 and maxBitrateBps
                                        // 800000.
                                        enc.minBitrateBps = bitrate * 500;
                                        enc.maxBitrateBps = bitrate * 1000;
                                        enc.maxFramerate = fps;
                                        // Writes the whole parameters object back for each
                                        // matching encoding, so the change reaches the sender.
                                        rtpSender.setParameters(parameters);
                                        Log.i(TAG, "setRtpSenderParameters pcID:" + pcId + " ssrc:" + ssrc + " min bitrate:"
                                                + bitrate / 2 + " max bitrate:"
                                                + bitrate + " max framerate:"
                                                + fps);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setStreamParameters Exception :" + e.toString());
        }
    }

    public void setVCVideoCapturer(VCVideoCapturer videoCapturer) {
        vcVideoCapturer = videoCapturer;
    }

    public void setVideoFrameListener(CameraCapturer.VideoFrameLisener lisener) {
        videoFrameListener = lisener;
    }

    public void setVirtualBackGroundEnable(String trackId, boolean enable) {
        MediaStreamTrack track = getLocalTrack(trackId);
        if (track != null) {
            getUserMediaImpl.setVirtualBackGroundEnable(trackId, enable);
        }
    }

    /**
     * Starts an AEC dump into the descriptor from VCUtil on the main factory; -1 is passed as the
     * size limit.
     */
    public void startAecDump() {
        int fd = VCUtil.getAecDumpFileFD();
        mFactory.startAecDump(fd, -1);
        Log.d(TAG, "startAecDump fd:" + fd);
    }

    /**
     * Passes the extra values through to getUserMediaImpl without inspecting them.
     */
    public void startSipPresentationCapture(String trackId, Object... info) {
        getUserMediaImpl.startSipPresentationCapture(trackId, info);
    }

    /**
     * The cast requires provider to be the VHD encoder factory, which encoder choices 8 and 9
     * store.
     */
    public void startVHDPTZ(int action, int speed) {
        if (provider != null) {
            Log.d(TAG, "startVHDPTZ action:" + action + " speed:" + speed);
            VHDVideoEncoderFactory factory = (VHDVideoEncoderFactory) provider;
            factory.startPTZ(action, speed);
        }
    }

    /**
     * Stops the dump started on mFactory; it needs the main factory to exist.
     */
    public void stopAecDump() {
        mFactory.stopAecDump();
        Log.d(TAG, "stopAecDump");
    }

    public void stopSipPresentationCapture() {
        getUserMediaImpl.stopSipPresentationCapture();
    }

    /**
     * Same VHD precondition as startVHDPTZ; the action value is passed through unchanged.
     */
    public void stopVHDPTZ(int action) {
        if (provider != null) {
            Log.d(TAG, "stopVHDPTZ action:" + action);
            VHDVideoEncoderFactory factory = (VHDVideoEncoderFactory) provider;
            factory.stopPTZ(action);
        }
    }


    /**
     * Switches the given local track to a named camera device; unknown track ids are ignored.
     */
    public void mediaStreamTrackSwitchCamera(String trackId, String deviceId) {
        MediaStreamTrack track = getLocalTrack(trackId);
        if (track != null) {
            getUserMediaImpl.switchCamera(trackId, deviceId);
        }
    }

    // UVC PTZ
    public void PTZCommand(int command, int value) {
        // Two-argument variant of the UVC camera-motion command, with value passed as the step;
        // the same provider precondition applies.
        if (provider != null) {
            Log.d(TAG, "PTZCommand:" + command + " step:" + value);
            UVCVideoEncoderFactory factory = (UVCVideoEncoderFactory) provider;
            factory.PTZCommand(command, value);
        }
    }

}
