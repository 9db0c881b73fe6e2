/*
 * Each test starts a fresh local conference server with conference 1000, PIN 1234 and a
 * participant bob. It points the SDK's preferences at that server and rebuilds the RTC engine.
 * connect records every listener and callback event as a string in a shared list. The tests wait
 * on that list, or on the server's recorded requests, through SdkTestSupport.await, which runs the
 * main looper while polling. The cases cover joining with participants, layouts and chat, the
 * whiteboard and screen share, a bitmap video call, a denied microphone and a wrong PIN.
 */
package com.selbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selbemex.callbacks.CallBack;
import com.selbemex.entities.ErrorCode;
import com.selbemex.entities.Participant;
import com.selbemex.listeners.SELBEMEXListenerImpl;
import com.selbemex.widget.WhiteBoardView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.RendererCommon;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A conference joined through SELBEMEX.connect against the conference-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceTest {
    private ConferenceServer server;
    private Context app;
    /**
     * A copy-on-write list, so the test can read it while listener callbacks keep adding to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity screen;   // the host's screen, which shows the video views it is handed

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ConferenceServer("1000", "1234");
        server.addParticipant("bob");
        // the stand-in speaks plain http (a setting the SDK only reads); the address goes through the SDK's setter
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit().putBoolean("useSecure", false).commit();
        // The port is read back from the server, because it was bound to whatever port was free.
        new SELBEMEXPreferences(app).setServerAddress("127.0.0.1", String.valueOf(server.server.getPort()), null);
        // Rebuilds the static engine, so no engine left by an earlier test is reused.
        SdkTestSupport.initRtc();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Each event becomes a short string that tests match by equality or prefix, e.g.
     * onAddParticipant for bob adds "add bob". onLocalVideo attaches frame listeners to the view
     * it is handed and shows it in screen, which the picture test creates before joining.
     */
    private SELBEMEX connect(SELBEMEX.CallType type, String pin) {
        SELBEMEX selbemex = new SELBEMEX(app);
        selbemex.setSELBEMEXListener(new SELBEMEXListenerImpl() {
            @Override public void onConnected(String conferenceId) { events.add("connected"); }
            @Override public void onError(ErrorCode error, String info) { events.add("error " + error + " " + info); }
            @Override public void onAddParticipant(Participant item) { events.add("add " + item.getDisplay_name()); }
            @Override public void onLayoutUpdateParticipants(List<String> layout) { events.add("layout " + layout); }
            @Override public void onChatMessage(String msg) { events.add("chat " + msg); }
            @Override public void onPresentationShareState(boolean enabled, String url) { events.add("presenting " + enabled + " " + url); }
            @Override public void onScreenShareState(boolean enabled) { events.add("screen " + enabled); }

            @Override
            public void onLocalVideo(String streamId, SELBEMEXView view) {
                view.setRendererEvents(new RendererCommon.RendererEvents() {
                    @Override public void onFirstFrameRendered() { events.add("first frame"); }
                    @Override public void onFrameResolutionChanged(int width, int height, int rotation) { events.add("video " + width + "x" + height); }
                });
                screen.setContentView(view);
            }
        });
        selbemex.setCallType(type);
        // A success result is recorded after "joined ", so a result of "success" reads "joined
        // success".
        selbemex.connect("1000", pin, "ada", new CallBack() {
            @Override public void success(String jsonData) { events.add("joined " + jsonData); }
            @Override public void failure(String desc) { events.add("failure " + desc); }
        });
        return selbemex;
    }

    /**
     * Waits for onConnected, then checks that the connect callback had already reported success;
     * the failure message lists every event seen.
     */
    private SELBEMEX join(SELBEMEX.CallType type) throws Exception {
        SELBEMEX selbemex = connect(type, "1234");
        SdkTestSupport.await(() -> events.contains("connected"));
        assertTrue(events.toString(), events.contains("joined success"));
        return selbemex;
    }

    @Test
    public void joinsConferenceFillsParticipantsAppliesLayoutsRelaysChatAndLeaves() throws Exception {
        server.platform = "viazijing";   // the server's platform turns on simulcast, whose layouts the SDK applies
        SELBEMEX selbemex = join(SELBEMEX.CallType.none);
        assertTrue(new SELBEMEXPreferences(app).isSimulcast());
        // Two participants: bob, who was there before the join and is replayed when the event
        // socket opens, and ada, the session this client created.
        SdkTestSupport.await(() -> selbemex.getParticipants().size() == 2);
        assertTrue(events.contains("add bob"));
        assertTrue(events.contains("add ada"));

        // Server uuids are random, so bob's is found by his display name.
        String bob = server.participants.entrySet().stream().filter(e -> e.getValue().optString("display_name").equals("bob"))
                .findFirst().get().getKey();
        // The two broadcasts differ only in their time value, which is what lets the count at the
        // end show that the second one was dropped.
        server.broadcast("layout", new JSONObject().put("view", "1:7").put("participants", new JSONArray().put(bob)).put("ssrcs", new JSONArray()).put("time", "1"));
        server.broadcast("layout", new JSONObject().put("view", "1:7").put("participants", new JSONArray().put(bob)).put("ssrcs", new JSONArray()).put("time", "2"));
        SdkTestSupport.await(() -> events.contains("layout [" + bob + "]"));

        selbemex.sendChatMessage("hello");
        SdkTestSupport.await(() -> events.stream().anyMatch(e -> e.startsWith("chat ")));
        // The server relays the chat with the sender's display name as origin, so the event must
        // carry both ada and the payload.
        assertTrue(events.stream().anyMatch(e -> e.contains("\"origin\":\"ada\"") && e.contains("\"payload\":\"hello\"")));

        selbemex.disconnect();
        // Ending the session removes ada on the server, which leaves only bob.
        SdkTestSupport.await(() -> server.requests.contains("POST /api/services/1000/end_session"));
        assertEquals(1, server.participants.size());
        assertEquals(1, events.stream().filter(e -> e.startsWith("layout")).count());   // the repeated layout is dropped
    }

    @Test
    public void theWhiteboardIsSharedAsAPresentationAndScreenShareNeedsConsent() throws Exception {
        SELBEMEX selbemex = join(SELBEMEX.CallType.none);
        WhiteBoardView board = selbemex.startWhiteboard(400, 300, Color.RED, 4f);
        SdkTestSupport.await(() -> events.contains("presenting true success"));
        // The whiteboard is presented through a participant's calls path; the first such request
        // recorded is the one checked.
        String call = server.requests.stream().filter(r -> r.endsWith("/calls")).findFirst().orElse("");
        assertTrue(call, call.startsWith("POST /api/services/1000/participants/"));

        // a stroke on the board is drawn and the page is sent again
        board.layout(0, 0, 400, 300);
        // One down, two moves and an up, where the up repeats the last move's position; the
        // assertions expect them to form one stroke of two points.
        float[][] stroke = {{10, 10}, {30, 10}, {50, 40}, {50, 40}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long now = SystemClock.uptimeMillis();
            // The same timestamp serves as both down time and event time, with no meta keys.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], stroke[i][0], stroke[i][1], 0);
            board.onTouchEvent(event);
            event.recycle();
        }
        assertEquals(1, board.strokesList.size());
        assertEquals(2, board.strokesList.get(0).getPoints().size());

        selbemex.stopWhiteboard();
        // Stopping the whiteboard ends its presentation call, which shows up as a request ending
        // in /disconnect.
        SdkTestSupport.await(() -> server.requests.stream().anyMatch(r -> r.endsWith("/disconnect")));

        selbemex.sendPresentationScreen();
        // No consent has been given in the test, so the share is reported as not enabled.
        SdkTestSupport.await(() -> events.contains("screen false"));
        selbemex.disconnect();
    }

    @Test
    public void thePictureCallShowsTheLocalPictureInTheViewTheSdkHandsOut() throws Exception {
        // A real activity must exist before joining, because onLocalVideo sets the view it is
        // handed as that activity's content.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        SELBEMEX selbemex = join(SELBEMEX.CallType.recvAndSendBitmap);
        // Decoding bounds only reads the picture's width and height from the file the preferences
        // name, without loading pixels; the rendered frame size must match them.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new SELBEMEXPreferences(app).getImageFilePath(), size);
        SdkTestSupport.await(() -> events.contains("first frame"));
        assertTrue(events.toString(), events.contains("video " + size.outWidth + "x" + size.outHeight));
        selbemex.disconnect();
        // a reconnect that comes after leaving (a late ICE callback) builds no call again
        selbemex.reconnectOnlyMediaCall();
        // The state staying DISCONNECTED shows that the late reconnect did nothing.
        assertEquals(SELBEMEX.State.DISCONNECTED, selbemex.state);
    }

    @Test
    public void aCallWithoutTheMicrophonePermissionReportsTheJoinAsFailed() throws Exception {
        // the user has not let the app record audio, so getUserMedia fails and the app is told
        SELBEMEX selbemex = connect(SELBEMEX.CallType.recvAndSendAudio, "1234");
        // The app was never granted audio recording, so the error listener gets
        // joinConferenceFailed with the media error's text.
        SdkTestSupport.await(() -> events.contains("error " + ErrorCode.joinConferenceFailed + " getUserMedia error[DOMException, NotAllowedError]"));
        selbemex.disconnect();
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        // PIN 9999 differs from the server's 1234, so checkJoin answers code 404 with "wrong
        // password".
        connect(SELBEMEX.CallType.none, "9999");
        SdkTestSupport.await(() -> events.stream().anyMatch(e -> e.startsWith("error ")));
        assertTrue(events.toString(), events.contains("error " + ErrorCode.joinConferenceFailed + " wrong password"));
        // The refused join stops before any session is requested.
        assertFalse(server.requests.contains("POST /api/services/1000/new_session"));
    }
}
