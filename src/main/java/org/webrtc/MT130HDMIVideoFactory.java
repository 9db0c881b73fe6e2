/*
 * Supplies WebRTC video encoders and, for certain ssrc markers, feeds raw H.264 from a capture
 * device reached over two connections: a signal channel that carries protobuf codec settings and
 * key-frame requests, and a data channel. Consumers subscribe to a main stream or a fixed 320x180
 * sub stream. Subscribing opens both channels and pushes codec parameters. Removing the last
 * consumer closes the channels unless keepConnection is set. onRevMsg parses incoming messages,
 * caches SPS/PPS per stream, prepends them to IDR frames and passes each result to that stream's
 * consumers. An image mode replaces device frames with a fixed H.264 buffer.
 */
package org.webrtc;

import MtxxxApi.Mtxxx;

import androidx.annotation.Nullable;

import com.zijing.hdmi.IConnectionCallBack;
import com.zijing.hdmi.ZJConnection;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Vector;

/**
 * Acts as the encoder factory, as the callback for both connections, and as the source that
 * UT12CameraVideoEncoder instances subscribe to.
 */
public class MT130HDMIVideoFactory implements VideoEncoderFactory, IConnectionCallBack, RawH264Provider {
    public static final String TAG = "MT130HDMIVideoFactory";
    /**
     * Number of bytes that sendMsg reserves in the outgoing buffer ahead of the protobuf body.
     */
    public static final int MSG_HEADER_LENGTH = 10;
    public ZJConnection dataConn;
    public ZJConnection signalConn;
    /**
     * Set and cleared only by the connection callbacks. Every codec or key-frame message is
     * skipped while it is false.
     */
    public boolean signalReady;
    public boolean main_stream_opened;
    public boolean sub_stream_opened;

    /**
     * Raw Vectors of RawH264Consumer for the main and sub streams. Entries are cast back when
     * frames are delivered.
     */
    public Vector m_consumers;
    public Vector s_consumers;

    /**
     * Key-frame interval, in seconds, requested for the main stream in normal mode.
     */
    public final int iframeSeconds = 20;
    /**
     * Counter that sendMsg increments before each message, so every outgoing message carries a new
     * cid.
     */
    public int mCid;

    // 用于存储I帧的对应的sps
    public byte[] last_sps_big;
    public byte[] last_sps_small;
    // 用于存储I帧的对应的pps
    public byte[] last_pps_big;
    public byte[] last_pps_small;
    /**
     * Counts forwarded main-stream frames and is used only to throttle logging.
     */
    public int total_previews;
    /**
     * When true, frames for that stream are dropped and a key frame is requested until a buffer
     * starting with an SPS arrives.
     */
    public boolean main_need_pause;
    public boolean sub_need_pause;

    /**
     * Fixed H.264 buffer sent to consumers in image mode. It is used only when longer than 10
     * bytes.
     */
    @Nullable public byte[] image_h264_content;
    public boolean use_image_h264;

    /**
     * Assigned in the constructor. Together with the software factory it handles every codec
     * request that lacks a recognised has_ssrc marker.
     */
    public final VideoEncoderFactory hardwareVideoEncoderFactory;
    public final VideoEncoderFactory softwareVideoEncoderFactory = new SoftwareVideoEncoderFactory();
    public final String serverIP = "169.254.1.2";
    public final int signalPort = 1671;
    public final int mediaPort = 1611;
    /**
     * When true, removing the last consumer leaves both channels connected.
     */
    public boolean keepConnection;

    // 分辨率/编码参数
    public int width;
    public int height;
    public int framerate;
    public int bitrate;
    public int profile;
    /**
     * Local stream ids used by consumers and encoders. They map to device stream ids 0x11000003
     * (main) and 0x11000001 (sub).
     */
    public final byte MAIN_STREAM = 0;
    public final byte SUB_STREAM = 1;


    /**
     * Adds the consumer at most once per stream, tells it the current resolution (main size, or
     * 320x180 for sub), then calls openChannels even for a duplicate. Any streamId other than
     * MAIN_STREAM is treated as the sub stream.
     */
    public void Subscribe(RawH264Consumer consumer, byte streamId) {
        if(streamId == MAIN_STREAM) {
            if(!m_consumers.contains(consumer)) {
                m_consumers.add(consumer);
                consumer.change_resolution(width, height);
            }
        } else {
            if(!s_consumers.contains(consumer)) {
                s_consumers.add(consumer);
                consumer.change_resolution(320, 180);
            }
        }
        openChannels();
        Logging.w(TAG, "After subscribe streamid:" + streamId +  " large=" + m_consumers.size() + " small=" +s_consumers.size() +" " + consumer + " " + this);
    }
    /**
     * A null consumer removes nothing, but it can still close the channels when both lists are
     * already empty.
     */
    public void Unsubscribe(RawH264Consumer consumer, byte streamId) {
        if(streamId == MAIN_STREAM && consumer != null) {
            m_consumers.remove(consumer);
        }
        if(streamId == SUB_STREAM && consumer != null){
            s_consumers.remove(consumer);
        }
        // Channels close only when both streams have no consumers and keepConnection is off.
        if(s_consumers.size() == 0 && m_consumers.size() == 0 && keepConnection==false) {
            closeChannels();
        }
        Logging.w(TAG, "After unsubscribe streamid:" + streamId +  " large=" + m_consumers.size() + " small=" +s_consumers.size()  +" " + consumer + " " + this);

    }

    /**
     * Only the main stream can be resized. A sub stream id is ignored, because the sub stream
     * stays at 320x180.
     */
    public void change_encoder_resolution(int width, int height, byte stream_id) {
        if (stream_id == MAIN_STREAM) {
            this.width = width;
            this.height = height;
            setMainStreamCodecParameters();
        }
    }


    /**
     * Maps a main-stream bitrate to a resolution and clamps the bitrate. For example, 12000 gives
     * 1920x1080 at 8192, 1500 gives 1280x720 unchanged, 600 gives 960x540 raised to 768, and 400
     * gives 640x360 at 512. Exactly 512 falls in the lowest tier and exactly 1024 in the 720p
     * tier. Other stream ids change nothing.
     */
    public void change_encoder_bitrate(int bitrate, byte stream_id) {
        Logging.w(TAG, "change bitrate=" + bitrate + "  stream_id=" + stream_id + " bitrate=" + signalReady + " profile=" + profile);
        boolean needChange = false;
        if (stream_id == MAIN_STREAM) {
            int w = 1280, h = 720;
            if (bitrate >= 2000) {
                w = 1920;
                h = 1080;
                if (bitrate >= 10000) {
                    bitrate = 8192;
                }
            } else if (bitrate < 1024) {
                if (bitrate > 512) { //0.5M
                    w = 960;
                    h = 540;
                    if (bitrate < 768) {
                        bitrate = 768;
                    }
                } else {
                    w = 640;
                    h = 360;
                    bitrate = 512;
                }
            }
            // Only the width is compared. Because each tier has a distinct width, the height
            // changes together with it.
            if (w != this.width) {
                this.width = w;
                this.height = h;
            }
            this.bitrate = bitrate;
            needChange = true;
        }
        if(needChange == true) {
            setMainStreamCodecParameters();
        }
    }

    @Override
    public void switchToUseImage(byte[] image_h264_content) {
        this.use_image_h264 = true;
        this.last_sps_big = null;
        this.last_sps_small = null;
        this.last_pps_big = null;
        this.last_sps_small = null;
        Logging.d(TAG, "switch to  image!");
        this.image_h264_content = image_h264_content;
        decreaseFrameRate();
    }

    @Override
    public void switchBackToCamera() {
        if(m_consumers.size() > 0 && use_image_h264 == true) {
            main_need_pause = true;
        }
        if(s_consumers.size() > 0 && use_image_h264 == true) {
            sub_need_pause = true;
        }
        setMainStreamCodecParameters();
        setSubStreamCodecParameters();
        this.use_image_h264 = false;
        Logging.d(TAG, "switch back to  Camera!");
    }

    @Override
    public boolean isH265() {
        return false;
    }

    @Nullable
    @Override
    public byte[] poll() {
        return null;
    }

    /**
     * Both connections are created and initialised here but only connected in openChannels. A
     * bitrate of zero or less becomes 1800, and the profile starts at 100.
     */
    public MT130HDMIVideoFactory(int width, int height, int framerate, int bitrate, boolean keepConnection) {
        super();
        this.m_consumers = new Vector();
        this.s_consumers = new Vector();
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.bitrate = bitrate;
        this.profile = 100; // H.264 High profile
        if (bitrate <= 0) {
            this.bitrate = 1800;
        }
        this.use_image_h264 = false;
        this.total_previews = 0;
        this.main_need_pause = false;
        this.sub_need_pause = false;
        this.keepConnection = keepConnection;

        hardwareVideoEncoderFactory = new HardwareVideoEncoderFactory(null, true, true, true);

        signalConn = new ZJConnection(serverIP, signalPort, true);
        signalConn.init();


        dataConn = new ZJConnection(serverIP, mediaPort, false);
        dataConn.init();


        mCid = 0;
        this.last_sps_big = null;
        this.last_sps_small = null;
        this.last_pps_big = null;
        this.last_sps_small = null;
    }

    public MT130HDMIVideoFactory(int width, int height, int framerate, int bitrate) {
        this(width, height, framerate, bitrate, false);
    }


    @Nullable
    public VideoEncoder createEncoder(VideoCodecInfo videoCodecInfo) {

        if(videoCodecInfo.issip) {
            String profileLevelId = videoCodecInfo.params.get("profile-level-id");
            if (profileLevelId != null && !profileLevelId.startsWith("64")) {
                this.profile = 66; // H.264 Baseline profile
                Logging.w(TAG, "h264 parameters, force to use base profile...");
            }
        }

        String packetization_mode = videoCodecInfo.params.get("packetization-mode");
        String profileLevelId = videoCodecInfo.params.get("profile-level-id");
        Logging.w(TAG, "h264 parameters, PACKETIZATION_MODE=" + packetization_mode + " profile=" + profileLevelId);

        if(videoCodecInfo.params != null) {
            // has_ssrc "1000" or "10000" selects a main-stream device encoder at the current size
            // with framerate + 10. "1001" selects a sub-stream encoder at 320x180 and 25 fps.
            if(videoCodecInfo.params.get("has_ssrc")!= null &&
                    (videoCodecInfo.params.get("has_ssrc").equals("1000") || videoCodecInfo.params.get("has_ssrc").equals("10000"))){
                UT12CameraVideoEncoder encoder = new UT12CameraVideoEncoder(videoCodecInfo.params, this, (byte) 0, width, height, framerate + 10);
                return encoder;
            }else if(videoCodecInfo.params.get("has_ssrc")!=null && videoCodecInfo.params.get("has_ssrc").equals("1001")){
                UT12CameraVideoEncoder encoder = new UT12CameraVideoEncoder(videoCodecInfo.params, this, (byte) 1, 320, 180, 25);
                return encoder;
            }
        }

        // Without a device marker, WebRTC's VideoEncoderFallback uses the hardware encoder as
        // primary and the software one as fallback. If only one exists, that one is returned, and
        // null is returned when neither exists.
        VideoEncoder softwareEncoder = this.softwareVideoEncoderFactory.createEncoder(videoCodecInfo);
        VideoEncoder hardwareEncoder = this.hardwareVideoEncoderFactory.createEncoder(videoCodecInfo);
        if(hardwareEncoder != null && softwareEncoder != null) {
            return new VideoEncoderFallback(softwareEncoder, hardwareEncoder);
        } else {
            return hardwareEncoder == null ? softwareEncoder : hardwareEncoder;
        }
    }

    public VideoCodecInfo[] getSupportedCodecs() {
        // LinkedHashSet drops duplicate codec entries and keeps the software codecs first.
        LinkedHashSet supportedCodecInfos = new LinkedHashSet();
        supportedCodecInfos.addAll(Arrays.asList(this.softwareVideoEncoderFactory.getSupportedCodecs()));
        supportedCodecInfos.addAll(Arrays.asList(this.hardwareVideoEncoderFactory.getSupportedCodecs()));
        return (VideoCodecInfo[]) supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
    }

    /**
     * Only channels that report ready are disconnected, so calling this twice does no harm.
     */
    public void closeChannels() {
        if(this.signalConn.ready()) {
            this.signalConn.disconnect();
        }
        if(this.dataConn.ready()) {
            this.dataConn.disconnect();
        }
    }

    /**
     * The callbacks are registered before connecting so the connect events reach onConnected. If
     * the signal channel is not ready yet, the codec calls here only log, and onConnected sends
     * the parameters later.
     */
    public void openChannels() {
        this.dataConn.setNotifyCallBack(this);
        this.signalConn.setNotifyCallBack(this);
        if(this.signalConn.ready() == false) {
            this.signalConn.connect();
        }
        if(this.dataConn.ready() == false) {
            this.dataConn.connect();
        }
        if(use_image_h264 != true) {
            setMainStreamCodecParameters();
            setSubStreamCodecParameters();
        }
    }


    /**
     * Closes both connections and nulls them. Any exception during close is swallowed.
     */
    public void dispose() {
        try {
            if(dataConn != null) {
                dataConn.close(this);
                dataConn = null;
            }
            if (signalConn != null) {
                signalConn.close(this);
                signalConn = null;
            }

        } catch (Exception e) {

        }
    }

    public void finalize() {
        dispose();
    }

    /**
     * Sub-stream size is fixed at 320x180, matching what setSubStreamCodecParameters requests.
     */
    public int getWidth(byte stream_id) {
        if (stream_id == MAIN_STREAM) {
            return width;
        }
        return 320;
    }
    public int getHeight(byte stream_id) {
        if(stream_id == MAIN_STREAM){
            return height;
        }
        return 180;
    }

    @Override
    public void onConnected(boolean bSignal) {
        if(bSignal) {
            Logging.w(TAG, "Signal channel is ready!");
            signalReady = true;
            setMainStreamCodecParameters();
            setSubStreamCodecParameters();

        } else {
            Logging.w(TAG, "Media channel is ready!");
            this.main_stream_opened = true;
            this.main_stream_opened = true;
        }
    }

    @Override
    public void onDisconnect(boolean bSignal) {
        if(bSignal) {
            Logging.w(TAG, "Signal channel is disconnected!");
            signalReady = false;
        } else {
            Logging.w(TAG, "media channel is disconnected!");
            this.main_stream_opened = false;
            this.main_stream_opened = false;
        }
    }

    /**
     * Reads four bytes with the least significant first. For example, bytes 0x10 0x00 0x00 0x00
     * give 16. Values with the top bit set come back negative, because the result is a Java int.
     */
    private int toUnsignedInt32LittleEndian(byte[] data, int index) {
        int value;
        value  = (((int) data[index + 3]) & 0xFF) << 24;
        value |= (((int) data[index + 2]) & 0xFF) << 16;
        value |= (((int) data[index + 1]) & 0xFF) <<  8;
        value |= (((int) data[index + 0]) & 0xFF) <<  0;
        return value;
    }

    @Override
    public void onRevMsg(byte[] msg, boolean drop) {
        if(drop) {
            return;
        }
        if(msg.length < 24) {
            // TODO Process the short message
            Logging.w(TAG, "The message is too short!");
            if(msg.length < 12) {
                return;
            }
        }
        int payload_length = toUnsignedInt32LittleEndian(msg, 0);
        int param1 = toUnsignedInt32LittleEndian(msg, 8);

        // In image mode, each incoming message for a stream triggers one copy of the image buffer
        // to that stream's consumers. The device messages only set the pace.
        if(use_image_h264 == true && this.image_h264_content!= null && this.image_h264_content.length> 10) {
            if(param1 == 0x11000003) {
                for(int i=0; i<m_consumers.size();i++ ) {
                    RawH264Consumer consumer = (RawH264Consumer) m_consumers.get(i);
                    consumer.OnH264Nal(this.image_h264_content);
                }
            }
            if(param1 == 0x11000001) {
                for(int i=0; i<s_consumers.size();i++ ) {
                    RawH264Consumer consumer = (RawH264Consumer) s_consumers.get(i);
                    consumer.OnH264Nal(this.image_h264_content);
                }
            }
            return;
        }
        byte[] nal_data_copy = null;

        // The NAL type is the low five bits of the fifth payload byte. Type 6 is discarded, 7 and
        // 8 are cached, and 5 may receive a prefix.
        if (param1 == 0x11000003 || param1 == 0x11000001) {
            if (msg.length < 24 + 5) {
                return;
            }
            int nal_header = (msg[24 + 4] & 0x1F);

            if (nal_header == 6) {
                return;
            }

            int nal_len = msg.length - 24;
            // Prepend the last stored sps/pps to an IDR picture
            if (nal_header == 5) { // I
                // start a IDR picture
                if ((param1 == 0x11000003) && this.last_sps_big != null && this.last_pps_big != null) {
                    nal_data_copy = new byte[this.last_sps_big.length + nal_len + this.last_pps_big.length];
                    System.arraycopy(this.last_sps_big, 0, nal_data_copy, 0, this.last_sps_big.length);
                    System.arraycopy(this.last_pps_big, 0, nal_data_copy, 0+this.last_sps_big.length, this.last_pps_big.length);
                    System.arraycopy(msg, 24, nal_data_copy, 0+this.last_sps_big.length+this.last_pps_big.length, nal_len);
                } else if(param1 == 0x11000001 && this.last_sps_small != null && this.last_pps_small != null) {
                    nal_data_copy = new byte[this.last_sps_small.length + nal_len + this.last_pps_small.length];
                    System.arraycopy(this.last_sps_small, 0, nal_data_copy, 0, this.last_sps_small.length);
                    System.arraycopy(this.last_pps_small, 0, nal_data_copy, 0+this.last_sps_small.length, this.last_pps_small.length);
                    System.arraycopy(msg, 24, nal_data_copy, 0+this.last_sps_small.length+this.last_pps_small.length, nal_len);
                } else { // sps or pps has not been sent before
                    nal_data_copy = new byte[nal_len];
                    System.arraycopy(msg, 24, nal_data_copy, 0, nal_len);
                }
            } else {
                nal_data_copy = new byte[nal_len];
                System.arraycopy(msg, 24, nal_data_copy, 0, nal_len);
            }

            // 存储SPS PPS，7 8 分别为sps pps
            if (nal_header == 7) {
                // sps, 存储sps信息
                if(param1 == 0x11000003) {
                    last_sps_big = nal_data_copy;
                } else {
                    last_sps_small = nal_data_copy;
                }
                return;
            }
            if (nal_header == 8) {
                if(param1 == 0x11000003) {
                    last_pps_big = nal_data_copy;
                } else {
                    last_pps_small = nal_data_copy;
                }
                // pps, 存储pps信息
                return;
            }
        }

        // 推送H264 视频流
        if (param1 == 0x11000003) {
            // Messages with any other stream id leave nal_data_copy null and match neither
            // delivery block, so they are ignored.
            if (nal_data_copy == null || nal_data_copy.length < 5) {
                return;
            }
            byte nal_header = nal_data_copy[4];

            // The post-increment logs the 1st, 101st, 201st frame and so on.
            if (total_previews++ % 100 == 0) {
                Logging.w(TAG, "total previews=" + total_previews + " streamId=" + Integer.toHexString(param1) + " msg len=" + msg.length + " " + this + " large=" + m_consumers.size() + " small=" + s_consumers.size());
            }
            // SPS messages return before this check, so a pause ends on an IDR that was prefixed
            // with a stored SPS, whose fifth byte is then the SPS header. Every other frame is
            // dropped and triggers a new key-frame request.
            if (main_need_pause) {
                int cur_framerate = this.framerate;
                int nal_real_header = nal_header & 0x1F;
                Logging.w(TAG, "need pause framerate=" + cur_framerate + " nal header=" + nal_real_header);
                if (nal_real_header == 7) {
                    main_need_pause = false;
                } else {
                    requestKeyFrame((byte) 0);
                    return;
                }
            }

            for (int i = 0; i < m_consumers.size(); i++) {
                RawH264Consumer consumer = (RawH264Consumer) m_consumers.get(i);
                consumer.OnH264Nal(nal_data_copy);
            }
            nal_data_copy = null;
        }


        if (param1 == 0x11000001) {
            if (nal_data_copy == null || nal_data_copy.length < 5) {
                return;
            }
            byte nal_header = nal_data_copy[4];

            // Same hold as the main stream, but without logging.
            if (sub_need_pause) {
                int nal_real_header = nal_header & 0x1F;
                if (nal_real_header == 7) {
                    sub_need_pause = false;
                } else {
                    requestKeyFrame((byte) 1);
                    return;
                }
            }
            if (s_consumers.size() > 0) {
                for(int i=0; i<s_consumers.size();i++) {
                    RawH264Consumer consumer = (RawH264Consumer) s_consumers.get(i);
                    consumer.OnH264Nal(nal_data_copy);
                }
            }
        }
    }

    /**
     * Sends the current main size, bitrate, fps, profile and key-frame interval as a 0x4331
     * message, then pushes the size to main consumers. Nothing is queued when signalReady is
     * false.
     */
    private void setMainStreamCodecParameters() {
            Logging.d(TAG, "begin to set main stream codec parameters, width=" + width + " height=" + height + " ready=" + signalReady + " profile=" + profile);
            if (signalReady) {
                Mtxxx.StreamCodecInfo codec_info = Mtxxx.StreamCodecInfo.newBuilder().setHeight(height)
                        .setWidth(width)
                        .setBw(bitrate)
                        .setCmdid(Mtxxx.mt_cmdid.v_stream_codec_info)
                        .setFps(framerate)
                        .setProfile(profile)
                        .setStreamId(0x11000003)
                        .setIframeSecs(iframeSeconds)
                        .build();
                byte[] content = codec_info.toByteArray();
                sendMsg(0x4331, content);

                for(int i=0;i<m_consumers.size(); i++) {
                    RawH264Consumer consumer = (RawH264Consumer) m_consumers.get(i);
                    consumer.change_resolution(width, height);
                }
            } else {
                Logging.w(TAG, "Illeage state, signal channel is not ready!");
            }

    }

    /**
     * Both streams drop to 5 fps. The sub stream keeps 320x180 at 150, and the main stream keeps
     * its current size and bitrate. Each message is sent separately through sendMsg.
     */
    private void decreaseFrameRate() {
            Logging.d(TAG, "begin to decrease framerate for image status, signal ready=" + signalReady);
            if (signalReady) {
                Mtxxx.StreamCodecInfo codec_info = Mtxxx.StreamCodecInfo.newBuilder().setHeight(180)
                        .setWidth(320)
                        .setBw(150)
                        .setCmdid(Mtxxx.mt_cmdid.v_stream_codec_info)
                        .setFps(5)
                        .setProfile(profile)
                        .setStreamId(0x11000001)
                        .setIframeSecs(5)
                        .build();
                byte[] content = codec_info.toByteArray();
                sendMsg(0x4331, content);

                codec_info = Mtxxx.StreamCodecInfo.newBuilder().setHeight(height)
                        .setWidth(width)
                        .setBw(bitrate)
                        .setCmdid(Mtxxx.mt_cmdid.v_stream_codec_info)
                        .setFps(5)
                        .setProfile(profile)
                        .setStreamId(0x11000003)
                        .setIframeSecs(20)
                        .build();
                content = codec_info.toByteArray();
                sendMsg(0x4331, content);

            } else {
                Logging.w(TAG, "Illeage state, signal channel is not ready!");
            }

    }

    /**
     * Requests the fixed sub-stream settings: 320x180, 150, 20 fps, and a key-frame interval of 5.
     */
    private void setSubStreamCodecParameters() {
        Logging.d(TAG, "begin to set sub stream codec parameters, signal ready=" + signalReady);
        if(signalReady) {
            Mtxxx.StreamCodecInfo codec_info = Mtxxx.StreamCodecInfo.newBuilder().setHeight(180)
                    .setWidth(320)
                    .setBw(150)
                    .setCmdid(Mtxxx.mt_cmdid.v_stream_codec_info)
                    .setFps(20)
                    .setProfile(profile)
                    .setStreamId(0x11000001)
                    .setIframeSecs(5)
                    .build();
            byte[] content = codec_info.toByteArray();
            sendMsg(0x4331, content);
        } else {
            Logging.w(TAG, "Illeage state, signal channel is not ready!");
        }
    }

    /**
     * Sends a 0x4332 message listing the device stream id for the local id 0 or 1. Any other id,
     * or signalReady being false, sends nothing.
     */
    public void requestKeyFrame(byte stream_id) {
        Logging.w(TAG, "ask keyframe for stream:" + stream_id + " signal ready=" + signalReady);
        try {
            if (stream_id == 0 && signalReady) {
                Mtxxx.StreamIdList streamIdList = Mtxxx.StreamIdList.newBuilder().setCmdid(Mtxxx.mt_cmdid.v_get_keyf_req)
                        .addStreamIds(0x11000003)
                        .build();
                sendMsg(0x4332, streamIdList.toByteArray());
            }
            if (stream_id == 1 && signalReady) {
                Mtxxx.StreamIdList streamIdList = Mtxxx.StreamIdList.newBuilder().setCmdid(Mtxxx.mt_cmdid.v_get_keyf_req)
                        .addStreamIds(0x11000001)
                        .build();
                sendMsg(0x4332, streamIdList.toByteArray());
            }
        } catch (Exception e) {
            Logging.w(TAG, "Somthing is wrong with request keyframe!");
            e.printStackTrace();
        }
    }

    /**
     * The flag is ignored, and a key frame is always requested for the main stream.
     */
    public void requestKeyFrame(boolean b) {
        requestKeyFrame((byte) 0);
    }

    /**
     * Serialises a header carrying the type and a new cid, appends the body, and copies
     * content.length + MSG_HEADER_LENGTH bytes from the start of the combined buffer into the
     * message. The final rewind makes the copy start at byte 0.
     */
    private void sendMsg(int type, byte[] content) {
        mCid ++;
        byte[] protoHeader = Mtxxx.GetKeyFrameReq.newBuilder().setCmdidValue(type).setCid(mCid).build().toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(protoHeader.length + content.length);
        buffer.rewind();
        buffer.put(protoHeader);
        buffer.put(content);
        buffer.rewind();

        byte[] msgBuffer = new byte[content.length + MSG_HEADER_LENGTH];

        buffer.get(msgBuffer);

        this.signalConn.sendMsg(msgBuffer);
    }
}
