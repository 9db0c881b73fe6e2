/*
 * Drives the IM SDK against the local OIMServer from ImTestSupport: connect, disconnect codes and
 * reconnect, a wrong token and a kick, then sending text and an image, receiving replies, recent
 * sessions, history and unread counts. One shared listener turns connection events into the
 * connected flag and a list of state strings such as "disconnected 5003", which the tests poll
 * with waitFor. A fresh server is started before each test, and the SDK is destroyed before that
 * server is stopped.
 */
package com.pelvavex.live.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.oimcore.OIMServer;
import com.pelvavex.live.im.bean.MsgTable;
import com.pelvavex.live.im.bean.OIMMsg;
import com.pelvavex.live.im.bean.OIMMsgBody;
import com.pelvavex.live.im.bean.OIMMsgBuilder;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.OIMSessionTypeEnum;
import com.pelvavex.live.im.dao.ZGLMsgDaoUtil;
import com.pelvavex.live.im.util.OIMDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OIMSDKTest {
    OIMServer server;
    final boolean[] connected = new boolean[1];
    /**
     * Order matters: tests read the last entries to check that reconnecting came right before
     * connected.
     */
    final List<String> states = new ArrayList<>();
    final OIMCallback.OnConnectListener listener = new OIMCallback.OnConnectListener() {
        @Override
        public void onStateConnected() {
            connected[0] = true;
            states.add("connected");
        }

        @Override
        public void onStateDisconnected(int code, String reason) {
            connected[0] = false;
            states.add("disconnected " + code);
        }

        @Override
        public void onStateReconnecting() {
            states.add("reconnecting");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.start();
    }

    @After
    public void tearDown() {
        // The SDK is destroyed before the server stops, so its teardown runs while the server is
        // still up.
        OIMSDK.getInstance().destroy();
        server.stop();
    }

    @Test
    public void initConnectBreakAndReconnect() throws Exception {
        ImTestSupport.connect(listener, connected);
        assertTrue(server.online.containsKey("u1"));

        // A server-side drop with code 0 is expected to reach the listener as code 2.
        server.drop("u1", 0);
        ImTestSupport.waitFor(() -> states.contains("disconnected 2"));

        OIMSDK.getInstance().reconnect();
        ImTestSupport.waitFor(() -> connected[0]);
        // connected is the last state, so the one before it must be reconnecting.
        assertEquals("reconnecting", states.get(states.size() - 2));
    }

    @Test
    public void wrongTokenIsReportedAndKickDestroysCore() throws Exception {
        // ImTestSupport.connect is not used because it waits for connected, which a bad token
        // never reaches.
        OIMSDK.init(org.robolectric.RuntimeEnvironment.getApplication(), true);
        OIMSDK.getInstance().connect("u1", "bad", listener);
        ImTestSupport.waitFor(() -> states.contains("disconnected 5003"));

        OIMSDK.getInstance().connect("u1", "t1", listener);
        ImTestSupport.waitFor(() -> connected[0]);
        // Code 8002 must arrive unchanged and must also leave the SDK with no core object.
        server.drop("u1", 8002);
        ImTestSupport.waitFor(() -> states.contains("disconnected 8002"));
        assertEquals(null, OIMSDK.getInstance().mImCore);
    }

    @Test
    public void sendReceiveHistoryReadMarksAndUnread() throws Exception {
        // -1 marks that the unread listener has not fired yet; both listeners are set before
        // connecting so no early callback is missed.
        final int[] unread = {-1};
        OIMSDK.getInstance().setOnUnreadMsgCountChangedListener(count -> unread[0] = count);
        final List<OIMMsg> received = new ArrayList<>();
        OIMSDK.getInstance().setOnMsgListener(received::add);
        ImTestSupport.connect(listener, connected);
        OIMDataManager data = OIMDataManager.getInstance(OIMSDK.getContext());

        // send a text and an image
        final List<OIMMsg> sent = new ArrayList<>();
        OIMCallback.OnSendMsgCallback callback = new OIMCallback.OnSendMsgCallback() {
            @Override
            public void onSuccess(OIMMsg msg) {
                sent.add(msg);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }
        };
        data.sendMsg(OIMMsgBuilder.createTextMsg(OIMSessionTypeEnum.P2P, "u2", "hello", ""), true, callback);
        // Four arbitrary bytes serve as the image file; the server must keep exactly that length
        // after the upload.
        File image = new File(OIMSDK.getContext().getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        data.sendMsg(OIMMsgBuilder.createImageMsg(OIMSessionTypeEnum.P2P, "u2", image, ""), true, callback);
        ImTestSupport.waitFor(() -> sent.size() == 2);
        assertEquals(2, server.messages.size());
        String imageUrl = sent.get(1).getBody().getMsg_content().getUrl();
        // The sent image's URL must point into the local server's file area, and it is reused as
        // the picture in the reply below.
        assertTrue(imageUrl.startsWith(server.url() + "files/"));
        assertEquals(4, server.files.values().iterator().next().length);
        MsgTable stored = ZGLMsgDaoUtil.getInstance(OIMSDK.getContext()).queryMsgTableByMsgId(sent.get(0).getBody().getMsg_id());
        // The stored row of the sent text must read send_state 0.
        assertEquals(0, stored.getSend_state());

        // u2 answers with a text and a picture: both arrive through the connection, are stored and counted as unread
        JsonObject text = new JsonObject();
        text.addProperty("msg", "hi u1");
        // Only the message id, the fifth argument and the content differ between the text and the
        // picture deliveries.
        server.deliver("u2", "u1", "x1", 1, 1, text, "");
        JsonObject picture = new JsonObject();
        picture.addProperty("url", imageUrl);
        server.deliver("u2", "u1", "x2", 1, 2, picture, "");
        // The wait needs both messages received and the unread count at 2, as reported by the
        // listener.
        ImTestSupport.waitFor(() -> received.size() == 2 && unread[0] == 2);
        assertEquals("hi u1", received.get(0).getBody().getMsg_content().getMsg());
        String pictureId = received.get(1).getBody().getMsg_id();
        assertEquals(imageUrl, ZGLMsgDaoUtil.getInstance(OIMSDK.getContext()).queryMsgBodyByMsgId(pictureId).getMsg_content().getUrl());

        // recent sessions and the server's unread total
        final List<List<OIMSessionRecentInfo>> sessions = new ArrayList<>();
        data.getRecentSessions(new Http<>(sessions));
        // Two responses are awaited and only the second one is checked.
        ImTestSupport.waitFor(() -> sessions.size() == 2);
        OIMSessionRecentInfo session = sessions.get(1).get(0);
        assertEquals("u2", session.getTo());
        assertEquals(2, session.getUnread_number());

        // history: the first load marks the newest message read
        final List<List<OIMMsgBody>> pages = new ArrayList<>();
        data.getSessionHistoryMsg("u2", 0, false, new Http<>(pages));
        // Four messages are the two sent plus the two received; null pages are skipped.
        ImTestSupport.waitFor(() -> unread[0] == 0 && pages.stream().anyMatch(p -> p != null && p.size() == 4));
        final List<Integer> total = new ArrayList<>();
        // The server's unread total may lag behind the read mark, so this outer wait keeps asking
        // until it answers 0: it sends one request, waits for the answer with a nested waitFor,
        // and clears and retries on any other value.
        ImTestSupport.waitFor(() -> {
            if (total.isEmpty()) {
                data.getUnreadTotalCount(new Http<>(total));
            }
            ImTestSupport.waitFor(() -> !total.isEmpty());
            if (total.get(0) != 0) {
                total.clear();
                return false;
            }
            return true;
        });
    }

    /** Collects responses; fails on errors. */
    static class Http<T> implements OIMCallback.OnHttpCallback<T> {
        /**
         * Each response is appended, so the list's size counts the responses received so far.
         */
        final List<T> sink;

        Http(List<T> sink) {
            this.sink = sink;
        }

        @Override
        public void onResponse(T result) {
            sink.add(result);
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(code + " " + message);
        }
    }
}
