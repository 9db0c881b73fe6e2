package com.selbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selbemex.callbacks.CallBack;
import com.selbemex.entities.Participant;
import com.selbemex.listeners.SELBEMEXListenerImpl;
import com.selbemex.utils.CheckUtils;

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

    @Test
    public void joinsConferenceFillsParticipantsRelaysChatAndLeaves() throws Exception {
        SdkTestSupport.initRtc();
        List<String> events = new CopyOnWriteArrayList<>();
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
            public void onChatMessage(String msg) {
                events.add("chat " + msg);
            }

            @Override
            public void onRemoveParticipant(String id) {
                events.add("remove " + id);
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

        SdkTestSupport.await(() -> selbemex.getParticipants().size() == 2);
        assertEquals("success", joined.get());
        assertTrue(events.contains("connected"));
        assertTrue(events.contains("add bob"));
        assertTrue(events.contains("add ada"));

        selbemex.sendChatMessage("hello");
        SdkTestSupport.await(() -> events.stream().anyMatch(e -> e.startsWith("chat ")));
        assertTrue(events.stream().anyMatch(e -> e.contains("\"origin\":\"ada\"") && e.contains("\"payload\":\"hello\"")));

        selbemex.disconnect();
        SdkTestSupport.await(() -> server.requests.contains("POST /api/services/1000/end_session"));
        assertEquals(1, server.participants.size());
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
