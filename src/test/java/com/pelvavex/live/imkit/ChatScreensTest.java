/*
 * Robolectric tests of the private-message chat screen and the chat function panel against a fake
 * IM server from ImTestSupport. setUp starts the server, installs a user info provider, connects
 * the SDK, points the PM host at the server and initialises the kit; tearDown destroys the SDK and
 * stops the server. Tests put JSON messages into server.pmMessages and open the chat through
 * startChatPm. They then wait for the adapter, a message's read flag or the posted messages to
 * change.
 */
package com.pelvavex.live.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oimcore.OIMServer;
import com.pelvavex.live.im.ImTestSupport;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.adapter.PmChatSendViewHolder;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.pm.OKPmRetrofitManager;
import com.pelvavex.live.imkit.pm.PmChatActivity;
import com.pelvavex.live.imkit.pm.PmChatFragment;
import com.pelvavex.live.imkit.ui.ChatFunctionFragment;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    OIMServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.start();
        // Every user id resolves to the name name-<id>, which the tests pass back as the chat
        // title.
        OIMSDK.getInstance().setUserInfoProvider(new OIMCallback.OnUserInfoProvider() {
            @Override
            public OIMUserInfo getUserInfo(String userId) {
                return new OIMUserInfo(userId, "name-" + userId, null);
            }

            @Override
            public OIMUserInfo getUserInfoPm(String userId, String pm) {
                return new OIMUserInfo(userId, "name-" + userId, "13800000000", null, null, "room " + pm, 0, 0, "teacher");
            }
        });
        // A one-element array, so that the listener and connect share one flag.
        final boolean[] connected = new boolean[1];
        app = ImTestSupport.connect(new ChatListAndNotificationTest.Listener(connected), connected);
        // The tests expect their PM requests to reach the fake server through this property.
        System.setProperty("pelvavex.im.pmhost", server.url());
        OKPmRetrofitManager.reset();
        OIMKitSDK.init(app);
    }

    @After
    public void tearDown() {
        // Each test starts its own server and connection, so both are torn down here.
        OIMSDK.getInstance().destroy();
        server.stop();
    }

    @Test
    public void privateMessagesListPostAndRead() {
        JsonObject m = new JsonObject();
        m.addProperty("id", 1);
        m.addProperty("from", "u2");
        m.addProperty("to", "u1");
        m.addProperty("room_num", "12");
        m.addProperty("send_time", "2026-12-13 10:00:00");
        JsonArray content = new JsonArray();   // adjacent texts make one message, a picture its own
        for (String[] p : new String[][]{{"text", "第一题"}, {"text", "怎么做"}, {"image", server.url() + "files/q.png"}}) {
            JsonObject piece = new JsonObject();
            piece.addProperty("type", p[0]);
            piece.addProperty("data", p[1]);
            content.add(piece);
        }
        m.add("content", content);
        m.addProperty("read", false);
        server.pmMessages.add(m);

        // startChatPm only starts an intent; the test resolves it to PmChatActivity and builds
        // that activity from the same intent.
        OIMSDK.getInstance().startChatPm(app, "u2", "12", "name-u2");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PmChatActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        PmChatActivity activity = Robolectric.buildActivity(PmChatActivity.class, open).setup().get();
        // Two items are expected: index 0 holds the picture, and index 1 holds the two texts
        // joined into one message.
        ImTestSupport.waitFor(() -> activity.mChatFragment.chatAdapter.getItemCount() == 2);
        assertEquals("第一题怎么做", activity.mChatFragment.chatAdapter.getMessageInfoList().get(1).getContent());
        assertEquals("image", activity.mChatFragment.chatAdapter.getMessageInfoList().get(0).getFileType());
        // Opening the chat is expected to mark the message read on the server, which flips the
        // read flag on this same JsonObject.
        ImTestSupport.waitFor(() -> m.get("read").getAsBoolean());

        EditText edit = activity.findViewById(R.id.edit_text);
        edit.setText("answer");
        // Sending is expected to post a second message to the server, addressed to u2, with the
        // typed text as its first content piece.
        activity.findViewById(R.id.btn_send).performClick();
        ImTestSupport.waitFor(() -> server.pmMessages.size() == 2);
        JsonObject posted = server.pmMessages.get(1);
        assertEquals("u2", posted.get("to").getAsString());
        assertEquals("answer", posted.getAsJsonArray("content").get(0).getAsJsonObject().get("data").getAsString());
        // At least three items once the sent message joins the two received ones.
        assertTrue(activity.mChatFragment.chatAdapter.getItemCount() >= 3);

        // without a network a message is marked failed, so that it can be sent again
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        edit.setText("offline");
        activity.findViewById(R.id.btn_send).performClick();
        // Index 0 holds the message just sent.
        MessageInfo offline = activity.mChatFragment.chatAdapter.getMessageInfoList().get(0);
        assertEquals("offline", offline.getContent());
        assertEquals(4, offline.getSendState());
    }

    @Test
    public void aMessageAboveOneWithoutSendTimeShowsItsDate() {
        // The older message, id 1, has an empty send_time, which is the case under test.
        String[][] texts = {{"1", "", "在吗"}, {"2", "2026-12-13 10:00:00", "第二题呢"}};   // id, send_time, text
        for (String[] t : texts) {
            JsonObject m = new JsonObject();
            m.addProperty("id", Integer.parseInt(t[0]));
            m.addProperty("from", "u2");
            m.addProperty("to", "u1");
            m.addProperty("room_num", "12");
            m.addProperty("send_time", t[1]);
            m.add("content", JsonParser.parseString("[{\"type\":\"text\",\"data\":\"" + t[2] + "\"}]"));
            m.addProperty("read", false);
            server.pmMessages.add(m);
        }
        OIMSDK.getInstance().startChatPm(app, "u2", "12", "name-u2");
        ActivityController<PmChatActivity> controller = Robolectric.buildActivity(PmChatActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PmChatFragment chat = controller.get().mChatFragment;

        // the newer message shows its date although the one below it has none
        ImTestSupport.waitFor(() -> chat.chatAdapter.getItemCount() == 2 && chat.chatList.findViewHolderForAdapterPosition(0) != null);
        // Position 0 holds the newer message, id 2.
        PmChatSendViewHolder row = (PmChatSendViewHolder) chat.chatList.findViewHolderForAdapterPosition(0);
        assertEquals("第二题呢", row.chatItemContentText.getText().toString());
        assertEquals(View.VISIBLE, row.chatItemDate.getVisibility());
        controller.destroy();   // its fragment leaves the event bus
    }

    /** What the chat screen is handed to send. */
    public static class ToSend {
        /**
         * Keeps only events with code 1803; the test expects exactly one, the picked file.
         */
        final List<MessageInfo> messages = new ArrayList<>();

        @Subscribe
        public void on(EventBusCenter<MessageInfo> event) {
            if (event.getEvenCode() == 1803) messages.add(event.getData());
        }
    }

    @Test
    public void functionPanelPicksAFileSendsItAndOpensIt() throws Exception {
        // A plain AppCompatActivity hosts the panel, so no chat screen is involved.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatFunctionFragment fragment = new ChatFunctionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Tapping the file entry is expected to start a chooser for a result, wrapping a
        // GET_CONTENT intent.
        fragment.getView().findViewById(R.id.container_chat_file).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        File picked = new File(app.getCacheDir(), "notes.txt");
        Files.write(picked.toPath(), "x".getBytes());
        ToSend toSend = new ToSend();
        // Registered only around the result call, so the subscriber sees just the events that call
        // causes.
        EventBusUtil.register(toSend);
        // The result goes straight to the fragment, as if the chooser had returned a file URI for
        // the picked file.
        fragment.onActivityResult(ChatFunctionFragment.CHOOSE_FILE_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        EventBusUtil.unregister(toSend);
        assertEquals(1, toSend.messages.size());   // a file message goes to the chat
        assertEquals("file", toSend.messages.get(0).getFileType());
        assertEquals(picked.getAbsolutePath(), toSend.messages.get(0).getFilepath());
        assertEquals("notes.txt", toSend.messages.get(0).getName());
        // Handling the result is also expected to open the file with an ACTION_VIEW intent on its
        // path.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(picked.getAbsolutePath(), view.getData().getPath());
    }
}
