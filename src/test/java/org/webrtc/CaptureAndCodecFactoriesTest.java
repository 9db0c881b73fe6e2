package org.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zijing.hdmi.ZJConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CaptureAndCodecFactoriesTest {
    private static VideoCodecInfo h264(String ssrc) {
        Map<String, String> params = new HashMap<>(H264Utils.getDefaultH264Params_0(false));
        params.put("has_ssrc", ssrc);
        return new VideoCodecInfo("H264", params);
    }

    @Test
    public void imageFileCapturerDeliversTheBitmapAsI420Frames() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ImageFileCapturer capturer = new ImageFileCapturer(bitmap);
        AtomicReference<VideoFrame> frame = new AtomicReference<>();
        CountDownLatch delivered = new CountDownLatch(1);
        capturer.initialize(null, null, new CapturerObserver() {
            @Override public void onCapturerStarted(boolean success) { }
            @Override public void onCapturerStopped() { }
            @Override public void onFrameCaptured(VideoFrame videoFrame) {
                frame.set(videoFrame);
                delivered.countDown();
            }
        });
        capturer.startCapture(4, 2, 30);
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        capturer.stopCapture();
        capturer.dispose();

        VideoFrame.I420Buffer buffer = frame.get().getBuffer().toI420();
        assertEquals(4, buffer.getWidth());
        assertEquals(2, buffer.getHeight());
        assertEquals(235, buffer.getDataY().get(0) & 0xFF);
        assertEquals(128, buffer.getDataU().get(0) & 0xFF);
    }

    @Test
    public void mt130FactoryConfiguresTheBoxAndAsksForKeyFrames() {
        MT130HDMIVideoFactory factory = new MT130HDMIVideoFactory(1280, 720, 30, 2048);
        factory.openChannels();
        ZJConnection signal = factory.signalConn;
        assertTrue(signal.sentMessages.size() >= 2);
        ByteBuffer first = ByteBuffer.wrap(signal.sentMessages.get(0)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x4331, first.getInt(1));
        assertEquals(1, first.getInt(6));

        int before = signal.sentMessages.size();
        factory.requestKeyFrame((byte) 0);
        byte[] request = signal.sentMessages.get(before);
        assertEquals(0x4332, ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN).getInt(1));
        assertEquals(0x11000003, ByteBuffer.wrap(request).order(ByteOrder.LITTLE_ENDIAN).getInt(request.length - 4));

        assertNotNull(factory.createEncoder(h264("0")));
        factory.dispose();
        assertTrue(!signal.ready());
    }

    @Test
    public void sipFactoryRoutesMainAndPresentationBySsrcAndDecoderFactoryWrapsTheNativeDecoder() {
        AtomicReference<String> used = new AtomicReference<>();
        VideoEncoderFactory main = new SoftwareVideoEncoderFactory() {
            @Override public VideoEncoder createEncoder(VideoCodecInfo info) { used.set("main"); return super.createEncoder(info); }
        };
        VideoEncoderFactory presentation = new SoftwareVideoEncoderFactory() {
            @Override public VideoEncoder createEncoder(VideoCodecInfo info) { used.set("presentation"); return super.createEncoder(info); }
        };
        SIPVideoEncoderFactory sip = new SIPVideoEncoderFactory(main, presentation);
        VideoCodecInfo mainInfo = h264("1000");
        assertNotNull(sip.createEncoder(mainInfo));
        assertEquals("main", used.get());
        assertTrue(mainInfo.issip);
        assertNotNull(sip.createEncoder(h264("10000")));
        assertEquals("presentation", used.get());

        VideoDecoder decoder = new MT130VideoDecoderFactory(null).createDecoder(h264("42"));
        assertTrue(decoder instanceof VideoDecoderFallback);
        assertTrue(((VideoDecoderFallback) decoder).primary instanceof MT130NativeDecoder);

        HDZ3VideoEncoderFactory hdz3 = new HDZ3VideoEncoderFactory(null, true, 1280, 720, 30, 2048);
        assertTrue(hdz3.createEncoder(new VideoCodecInfo("VP8", Collections.emptyMap())) instanceof WrappedNativeVideoEncoder);
        assertSame(null, hdz3.poll());
    }
}
