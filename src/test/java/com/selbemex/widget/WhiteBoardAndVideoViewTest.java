package com.selbemex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selbemex.SELBEMEXView;
import com.selbemex.SdkTestSupport;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.entities.Point;
import com.selbemex.entities.WhiteboardPayload;
import com.selbemex.webrtc.RTCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.JavaI420Buffer;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WhiteBoardAndVideoViewTest {
    private static void touch(WhiteBoardView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeBecomesAPayloadAndRemotePayloadsAreDrawnAndDeleted() {
        WhiteBoardView board = new WhiteBoardView(RuntimeEnvironment.getApplication(), 400, 300, Color.RED, 4f);
        List<WhiteboardPayload> sent = new ArrayList<>();
        board.setDataCallBack(new WhiteBoardView.DataCallBack() {
            @Override
            public void onPayload(UUID uuid, WhiteboardPayload payload, VCCallback callback) {
                WhiteboardPayload copy = new WhiteboardPayload();
                copy.setArray(new ArrayList<>(payload.getArray()));
                copy.setPenColor(payload.getPenColor());
                copy.setPenWidth(payload.getPenWidth());
                copy.setWidth(payload.getWidth());
                copy.setHeight(payload.getHeight());
                sent.add(copy);
                callback.invoke(7);
            }

            @Override
            public void onDelete(int cmdID) {
            }
        });
        touch(board, MotionEvent.ACTION_DOWN, 10, 10);
        touch(board, MotionEvent.ACTION_MOVE, 30, 10);
        touch(board, MotionEvent.ACTION_MOVE, 50, 40);
        touch(board, MotionEvent.ACTION_UP, 50, 40);

        assertEquals(1, sent.size());
        WhiteboardPayload payload = sent.get(0);
        assertEquals(3, payload.getArray().size());
        assertEquals(50f, payload.getArray().get(2).getX(), 0f);
        assertEquals(400, payload.getWidth());

        WhiteBoardView remote = new WhiteBoardView(RuntimeEnvironment.getApplication(), 800, 600, Color.BLACK, 4f);
        payload.setArray(new ArrayList<>(Arrays.asList(new Point(0, 0), new Point(100, 100))));
        remote.updateByPaload(9, payload);
        assertEquals(1, remote.strokesList.size());
        remote.deleteByCmdid(9);
        assertTrue(remote.strokesList.isEmpty());
    }

    @Test
    public void videoViewRendersTheLocalStreamsTrack() throws Exception {
        RTCManager manager = SdkTestSupport.initRtc();
        VideoSource source = manager.mFactory.createVideoSource(false);
        VideoTrack track = manager.mFactory.createVideoTrack("video-1", source);
        MediaStream stream = manager.mFactory.createLocalMediaStream("stream-1");
        stream.addTrack(track);
        manager.localStreams.put("stream-1", stream);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SELBEMEXView view = new SELBEMEXView(activity);
        activity.setContentView(view);
        List<String> rendered = new CopyOnWriteArrayList<>();
        view.events = new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                rendered.add("first");
            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                rendered.add(videoWidth + "x" + videoHeight);
            }
        };
        view.setStreamURL("stream-1");
        source.getCapturerObserver().onFrameCaptured(new VideoFrame(JavaI420Buffer.allocate(32, 18), 0, 0));
        assertEquals(Arrays.asList("first", "32x18"), rendered);
    }
}
