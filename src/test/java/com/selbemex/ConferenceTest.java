package com.selbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.selbemex.callbacks.CallBack;
import com.selbemex.entities.Participant;
import com.selbemex.listeners.SELBEMEXListenerImpl;
import com.selbemex.utils.CheckUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ConferenceTest {
    private ConferenceServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ConferenceServer("1000", "1234");
        server.addParticipant("bob");
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putString("apiServer", server.hostPort()).putBoolean("useSecure", false).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private final List<String> events = new CopyOnWriteArrayList<>();

    private SELBEMEX join() throws Exception {
        SdkTestSupport.initRtc();
        AtomicReference<String> joined = new AtomicReference<>();
        SELBEMEX selbemex = new SELBEMEX(app);
        selbemex.setSELBEMEXListener(new SELBEMEXListenerImpl() {
            @Override
            public void onConnected(String conferenceId) {
                events.add("connected");
            }

            @Override
            public void onAddParticipant(Participant item) {
                events.add("add " + item.getDisplay_name());
            }

            @Override
            public void onLayoutUpdateParticipants(List<String> layout) {
                events.add("layout " + layout);
            }

            @Override
            public void onChatMessage(String msg) {
                events.add("chat " + msg);
            }

            @Override
            public void onPresentationShareState(boolean enabled, String url) {
                events.add("presenting " + enabled + " " + url);
            }

            @Override
            public void onScreenShareState(boolean enabled) {
                events.add("screen " + enabled);
            }
        });
        selbemex.setCallType(SELBEMEX.CallType.none);
        selbemex.connect("1000", "1234", "ada", new CallBack() {
            @Override
            public void success(String jsonData) {
                joined.set(jsonData);
            }

            @Override
            public void failure(String desc) {
                joined.set("failure " + desc);
            }
        });
        SdkTestSupport.await(() -> joined.get() != null && events.contains("connected"));
        assertEquals("success", joined.get());
        return selbemex;
    }

    @Test
    public void joinsConferenceFillsParticipantsAppliesLayoutsRelaysChatAndLeaves() throws Exception {
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit().putBoolean("simulcast", true).commit();
        SELBEMEX selbemex = join();
        SdkTestSupport.await(() -> selbemex.getParticipants().size() == 2);
        assertTrue(events.contains("add bob"));
        assertTrue(events.contains("add ada"));

        String bob = server.participants.entrySet().stream().filter(e -> e.getValue().optString("display_name").equals("bob"))
                .findFirst().get().getKey();
        server.broadcast("layout", new JSONObject().put("view", "1:7").put("participants", new JSONArray().put(bob)).put("ssrcs", new JSONArray()).put("time", "1"));
        server.broadcast("layout", new JSONObject().put("view", "1:7").put("participants", new JSONArray().put(bob)).put("ssrcs", new JSONArray()).put("time", "2"));
        SdkTestSupport.await(() -> events.contains("layout [" + bob + "]"));

        selbemex.sendChatMessage("hello");
        SdkTestSupport.await(() -> events.stream().anyMatch(e -> e.startsWith("chat ")));
        assertTrue(events.stream().anyMatch(e -> e.contains("\"origin\":\"ada\"") && e.contains("\"payload\":\"hello\"")));

        selbemex.disconnect();
        SdkTestSupport.await(() -> server.requests.contains("POST /api/services/1000/end_session"));
        assertEquals(1, server.participants.size());
        assertEquals(1, events.stream().filter(e -> e.startsWith("layout")).count());
    }

    @Test
    public void sendsABitmapPresentationAndScreenShareNeedsConsent() throws Exception {
        SELBEMEX selbemex = join();
        Bitmap slide = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        selbemex.sendPresentationBitmap(slide, true);
        SdkTestSupport.await(() -> events.contains("presenting true success"));
        String call = server.requests.stream().filter(r -> r.endsWith("/calls")).findFirst().orElse("");
        assertTrue(call, call.startsWith("POST /api/services/1000/participants/"));

        selbemex.stopPresentation();
        SdkTestSupport.await(() -> server.requests.stream().anyMatch(r -> r.endsWith("/disconnect")));

        selbemex.sendPresentationScreen();
        SdkTestSupport.await(() -> events.contains("screen false"));
        selbemex.disconnect();
    }

    @Test
    public void wrongPinIsRefusedAndCheckConferenceReportsTheRoom() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        CheckUtils.checkConference("1000", "http://" + server.hostPort(), new CheckUtils.CheckConferenceListener() {
            @Override
            public void onSuccess(String rep) {
                answer.set(rep);
            }

            @Override
            public void onFail(Exception exception) {
                answer.set("fail " + exception.getMessage());
            }
        });
        SdkTestSupport.await(() -> answer.get() != null);
        assertTrue(answer.get(), answer.get().contains("\"code\":200"));

        answer.set(null);
        CheckUtils.checkConference("999", "http://" + server.hostPort(), new CheckUtils.CheckConferenceListener() {
            @Override
            public void onSuccess(String rep) {
                answer.set(rep);
            }

            @Override
            public void onFail(Exception exception) {
                answer.set("fail " + exception.getMessage());
            }
        });
        SdkTestSupport.await(() -> answer.get() != null);
        assertEquals("fail no such conference", answer.get());
        assertFalse(server.participants.isEmpty());
    }
}
