/*
 * Runs the chat-list UI against the local OIMServer. After connecting as u1 and initialising the
 * kit, an incoming message from u2 must appear in ChatListFragment. With the app marked as
 * background, a message from u3 must add a second session and post a notification titled by the
 * user-info provider. Sending the notification's intent must clear it and start a chat deep link
 * for u3.
 */
package com.pelvavex.live.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.oimcore.OIMServer;
import com.pelvavex.live.im.ImTestSupport;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.ui.ChatListFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatListAndNotificationTest {
    OIMServer server;

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.start();
        // u3 is added on top of the two users that start creates, so a second partner can write.
        server.addUser("u3", "t3");
        OIMSDK.getInstance().setUserInfoProvider(new OIMCallback.OnUserInfoProvider() {
            @Override
            public OIMUserInfo getUserInfo(String userId) {
                // Names are built as name-<id>, which the notification title check relies on.
                return new OIMUserInfo(userId, "name-" + userId, null);
            }

            @Override
            public OIMUserInfo getUserInfoPm(String userId, String pm) {
                return getUserInfo(userId);
            }
        });
    }

    @After
    public void tearDown() {
        OIMSDK.getInstance().destroy();
        server.stop();
    }

    @Test
    public void listShowsSessionsAndNewMessagesAndNotificationOpensChat() throws Exception {
        final boolean[] connected = new boolean[1];
        Application app = ImTestSupport.connect(new Listener(connected), connected);
        // The kit is initialised only after the connection is up and before any message is
        // delivered.
        OIMKitSDK.init(app);
        JsonObject text = new JsonObject();
        text.addProperty("msg", "hello u1");
        server.deliver("u2", "u1", "x1", 1, 1, text, "");

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatListFragment fragment = new ChatListFragment();
        // commitNow attaches the fragment synchronously, so its adapter exists before the wait
        // below reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ImTestSupport.waitFor(() -> fragment.mChatListAdapter.getItemCount() == 1);
        assertEquals("u2", fragment.mChatListAdapter.getItem(0).getTo());

        // the app goes to the background
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // The shadow ActivityManager then lists this process alone, at cached importance.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // a message from a new partner arrives through the connection: the kit's receiver passes
        // it on and the list gains the session; in the background a notification is shown
        server.deliver("u3", "u1", "x2", 1, 1, text, "");
        // The second delivery reuses the same JSON with a new sender and id, so the list must grow
        // to two sessions.
        ImTestSupport.waitFor(() -> fragment.mChatListAdapter.getItemCount() == 2);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ImTestSupport.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The title comes from the user-info provider set in setUp.
        assertEquals("name-u3", shadowOf(notification).getContentTitle().toString());

        // clicking it opens the chat with u3 and removes the notification
        notification.contentIntent.send();
        ImTestSupport.waitFor(() -> shadowOf(nm).getAllNotifications().isEmpty());
        Intent chat = shadowOf(app).getNextStartedActivity();
        // Started intents without a data URI are skipped until the chat deep link appears.
        while (chat != null && chat.getData() == null) {
            chat = shadowOf(app).getNextStartedActivity();
        }
        assertTrue(chat.getData().toString().startsWith("pelvavex://" + app.getPackageName() + "/chat/private"));
        // targetId in the link's query names the chat partner.
        assertEquals("u3", chat.getData().getQueryParameter("targetId"));
    }

    /**
     * Records only the connected flag that ImTestSupport.connect waits on; the other states are
     * ignored.
     */
    static class Listener implements OIMCallback.OnConnectListener {
        final boolean[] connected;

        Listener(boolean[] connected) {
            this.connected = connected;
        }

        @Override
        public void onStateConnected() {
            connected[0] = true;
        }

        @Override
        public void onStateDisconnected(int code, String reason) {
        }

        @Override
        public void onStateReconnecting() {
        }
    }
}
