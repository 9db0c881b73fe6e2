package org.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.webrtc.RTCManager;
import com.zijing.hdmi.ZJConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The codec factories RTCManager.init chooses for the device it runs on. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAndCodecFactoriesTest {
    private static VideoCodecInfo h264(String ssrc) {
        Map<String, String> params = new HashMap<>(H264Utils.getDefaultH264Params_0(false));
        params.put("has_ssrc", ssrc);
        return new VideoCodecInfo("H264", params);
    }

    private static int command(byte[] message) {
        return ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN).getInt(1);
    }

    @After
    public void forgetTheBoxsEngine() {
        RTCManager.instance = null;   // statics outlive the test: a later App.onCreate builds its own engine
    }

    @Test
    public void theCapturesDecoderWaitingForAKeyFrameGetsTheOneQueued() throws Exception {
        HDZ3H264Capturer capture = new HDZ3H264Capturer(null, new HDZ3VideoEncoderFactory(null, false, 640, 360, 25, 1000), (byte) 0);
        List<Integer> decoded = new ArrayList<>();   // the NAL types the decoder is given
        capture.decoder = new VideoDecoder() {
            @Override public VideoCodecStatus initDecode(Settings settings, Callback callback) { return VideoCodecStatus.OK; }
            @Override public VideoCodecStatus release() { return VideoCodecStatus.OK; }
            @Override public String getImplementationName() { return "waits for a key frame"; }
            @Override public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
                decoded.add(frame.buffer.get(4) & 0x1f);
                return decoded.contains(5) ? VideoCodecStatus.OK : VideoCodecStatus.NO_OUTPUT;
            }
        };
        capture.decoder_initialized = true;
        capture.stopped = false;   // started, with the decoder open
        for (int type : new int[] {1, 1, 5, 1}) {
            capture.OnH264Nal(new byte[] {0, 0, 0, 1, (byte) type});
        }
        capture.tick();   // a delta frame without its key frame: the queue is dropped up to the key frame
        capture.tick();
        assertEquals(Arrays.asList(1, 5), decoded);
    }

    @Test
    public void onAnMt130BoxSipPresentationIsEncodedByTheBoxWhichIsConfiguredAndAskedForKeyFrames() throws Exception {
        ShadowBuild.setModel("MT130");
        // SIP calls on: a setting the SDK only reads
        RuntimeEnvironment.getApplication().getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("sipEnable", true).commit();
        RTCManager manager = SdkTestSupport.initRtc();
        MT130HDMIVideoFactory box = (MT130HDMIVideoFactory) manager.providerMT130;

        // the HDMI-in presentation's peer connection opens the box's channels and sends it the codec settings
        manager.peerConnectionInitHDMI(new HashMap<>(), 5, new PCListenerImpl());
        ZJConnection signal = box.signalConn;
        assertTrue(signal.sentMessages.size() >= 2);
        assertEquals(0x4331, command(signal.sentMessages.get(0)));
        assertEquals(1, ByteBuffer.wrap(signal.sentMessages.get(0)).order(ByteOrder.LITTLE_ENDIAN).getInt(6));

        // SIP's presentation stream (ssrc 10000) is encoded by the box, the main one (1000) is not
        assertTrue(manager.sipFactory.createEncoder(h264("10000")) instanceof UT12CameraVideoEncoder);
        VideoEncoder main = manager.sipFactory.createEncoder(h264("1000"));
        assertNotNull(main);
        assertFalse(main instanceof UT12CameraVideoEncoder);

        // a SIP key-frame request for the presentation reaches the box
        int before = signal.sentMessages.size();
        manager.requestSipKeyFrame(true);
        byte[] request = signal.sentMessages.get(before);
        assertEquals(0x4332, command(request));
        assertEquals(0x11000003, ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN).getInt(request.length - 4));
    }
}
