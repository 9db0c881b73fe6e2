/*
 * Tests the IM screens against the backend's IM server, using two fresh users of company 1001 in
 * every test. The other user's messages are delivered through the backend before this user logs
 * in, so the unread count and the session list can be checked as they arrive. The helpers build on
 * each other: openChatList logs in, waits for the IM connection and the unread count, then follows
 * the home icon's intent. openChat then taps the first session of that list. The file tests drive
 * the download screen and its service by hand, checking the saved bytes, the download record and
 * the view intent. They also check that a refused resume leaves the partial file as it was. Setup
 * resets the IM SDK's singletons, and teardown destroys the SDK, so no test sees another test's IM
 * state.
 */
package com.pelvavex.redcamp.view.chatmessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.oimcore.OIMCore;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.util.DuplicateManager;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.OIMMsgProcessor;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.imkit.adapter.ChatAcceptViewHolder;
import com.pelvavex.live.imkit.adapter.ChatListAdapter;
import com.pelvavex.live.imkit.adapter.ChatSendViewHolder;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imkit.ui.OIMFileDownloadActivity;
import com.pelvavex.live.imkit.view.OIMCirclePercentView;
import com.pelvavex.live.imkit.ui.ChatListFragment;
import com.pelvavex.live.imkit.util.KitUtils;
import com.pelvavex.redcamp.Constants;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The home tab's message icon: the IM sessions of the logged-in user, and a chat with another user (text, a file). */
public class MessageScreensTest extends UserSteps {
    /**
     * The backend is static, so one instance serves every test of the class, and users from
     * earlier tests stay registered in it.
     */
    static final Backend backend = Backend.start();   // also points the IM SDK at the backend's IM server
    /**
     * Counts across tests because it is static, while the fields below are set again for each test
     * instance.
     */
    static int accounts;
    /**
     * Each test takes two new numbers: the first gets 13700001001 and 13700001002, the second
     * 13700001003 and 13700001004, so no phone number is registered twice in the shared backend.
     */
    String me = "1370000" + (1000 + ++accounts), other = "1370000" + (1000 + ++accounts);
    /**
     * The token that addUser returns, used when the raw IM client connects as the other user.
     */
    String otherImToken;

    /** Two users of company 1001; the other one writes to this one before this one logs in. */
    @Before
    public void twoUsers() {
        // the IM SDK's singletons outlive a test's application: they start again on this one
        OIMRetrofitManager.reset();
        ZGLDaoManager.INSTANCE = null;
        OIMDataManager.INSTANCE = null;
        OIMMsgProcessor.INSTANCE = null;
        DuplicateManager.getInstance().destroy();
        backend.addUser("1001", me, "123456", "王五", 1);
        otherImToken = backend.addUser("1001", other, "123456", "赵六", 1).get("imToken").getAsString();
    }

    @After
    public void destroyIm() {
        // Destroying the SDK after each test pairs with the resets in setup, so the next test
        // starts the SDK from scratch.
        OIMSDK.getInstance().destroy();
    }

    private void write(String from, String to, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("msg", text);
        // The "t" + nanoTime id gives each delivery its own id; text deliveries here pass 1 in the
        // fourth argument, where file deliveries pass 5.
        backend.im.deliver(from, to, "t" + System.nanoTime(), 1, 1, content, "");
    }

    /** Logs in as this user, opens the main screen and taps the home tab's message icon. */
    private ChatListFragment openChatList(int unread) throws Exception {
        logIn("1001", me, "123456");
        MainActivity main = main();
        // Both conditions must hold: the backend lists this user as online, and the unread count
        // equals the caller's number, for example 2 after two writes.
        waitFor(() -> backend.im.online.containsKey(me) && Constants.INSTANCE.getUnReadMessageNum().get() == unread);

        homeTab(main).mBinding.homeXiaoxiIv.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The icon's intent is resolved through the package manager, so it must map to
        // MyChatListActivity, whether the intent is explicit or implicit.
        assertEquals(MyChatListActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        MyChatListActivity list = Robolectric.buildActivity(MyChatListActivity.class, open).setup().get();
        return (ChatListFragment) list.getSupportFragmentManager().findFragmentById(R.id.chatListFL);
    }

    /** The chat that a tap on the list's first session opens. */
    private MyChatActivity openChat(int unread) throws Exception {
        ChatListFragment list = openChatList(unread);
        waitFor(() -> row(list, 0) != null);
        row(list, 0).itemView.performClick();
        // The chat intent is read from the application's record of started activities, not from
        // the list activity's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        return Robolectric.buildActivity(MyChatActivity.class, open).setup().get();
    }

    private static ChatListAdapter.Holder row(ChatListFragment list, int position) {
        // Returns null while no holder is laid out at that position, which the callers use as
        // their wait condition.
        return (ChatListAdapter.Holder) list.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theMessageIconListsTheSessionsOfTheConnectedUser() throws Exception {
        write(other, me, "明天上午开会");
        write(other, me, "请准时参加");

        // Two writes before login give an unread count of 2, one session row and the latest text
        // as its preview.
        ChatListFragment list = openChatList(2);
        waitFor(() -> row(list, 0) != null);
        assertEquals(1, list.mChatListAdapter.getItemCount());
        assertEquals(other, row(list, 0).name.getText().toString());
        assertEquals("请准时参加", row(list, 0).content.getText().toString());
        assertEquals("2", row(list, 0).unread.getText().toString());
    }

    @Test
    public void aSessionOpensTheChatWhichSendsAndReceives() throws Exception {
        write(other, me, "今晚学习材料发了吗");
        List<String> received = new CopyOnWriteArrayList<>();
        // A separate OIMCore client for the other user, so the test can see what actually reaches
        // them.
        OIMCore otherClient = new OIMCore();   // the other user's IM client
        otherClient.Initialize(new OIMCore.OImCoreObserver() {
            @Override
            public void OnOImCoreEvent(int code, int subCode, String desc) {
            }

            @Override
            public void OnOImCoreMessage(byte[] content, int msgLength) {
                // Each received message is decoded as UTF-8 into a copy-on-write list, so the
                // callback can add entries while the test's waits read them.
                received.add(new String(content, java.nio.charset.StandardCharsets.UTF_8));
            }
        });
        // Connects over KCP to the backend gateway's local port, authenticating as the other user
        // with their token.
        otherClient.ConnectImServer("{\"server_ip\":\"127.0.0.1\",\"server_port_kcp\":" + backend.im.gateway.getLocalPort()
                + ",\"app_id\":\"redcamp\",\"account_id\":\"" + other + "\",\"token\":\"" + otherImToken + "\"}");

        MyChatActivity chat = openChat(1);
        assertEquals(other, titleBarItem(chat.mBinding.chatPageTitleBar, 1).getText().toString());
        waitFor(() -> chat.mChatFragment.chatAdapter.getItemCount() == 1);
        assertEquals("今晚学习材料发了吗", chat.mChatFragment.chatAdapter.getMessageInfoList().get(0).getContent());

        // Whitespace alone counts as nothing to send.
        chat.mChatFragment.editText.setText("   ");              // nothing to send: no send button
        assertEquals(View.GONE, chat.mChatFragment.btnSend.getVisibility());
        chat.mChatFragment.editText.setText("发了，在群文件里");
        chat.mChatFragment.btnSend.performClick();
        // The sent text must reach the other user's own client, not just the local list.
        waitFor(() -> received.stream().anyMatch(line -> line.contains("发了，在群文件里")));

        write(other, me, "收到，谢谢");
        waitFor(() -> chat.mChatFragment.chatAdapter.getItemCount() == 3);
        // The adapter lists the newest message first, so the reply is at position 0 and the sent
        // message has moved to 1.
        assertEquals("收到，谢谢", chat.mChatFragment.chatAdapter.getMessageInfoList().get(0).getContent());
        // a tap on a head names the writer of that row: row 1 is this user's own message
        List<String> heads = new ArrayList<>();
        chat.mChatFragment.setOnHeaderClickListener(heads::add);
        waitFor(() -> chat.mChatFragment.chatList.findViewHolderForAdapterPosition(1) != null);
        ((ChatSendViewHolder) chat.mChatFragment.chatList.findViewHolderForAdapterPosition(1)).chatItemHeader.performClick();
        assertEquals(Collections.singletonList(me), heads);
        // With the chat open, the unread count drops to 0.
        waitFor(() -> Constants.INSTANCE.getUnReadMessageNum().get() == 0);
        // Disconnecting the raw client keeps it from outliving the test.
        otherClient.DisConnectImServer();
    }

    @Test
    public void aFileInTheChatDownloadsThroughTheServiceAndOpens() throws Exception {
        byte[] bytes = new byte[10000];
        // Casting i to byte wraps from 255 back to 0, so the 10000 bytes repeat the values 0 to
        // 255, and a shifted or truncated copy fails the comparison.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        // The backend serves this map's entries under its files/ address, keyed by the path after
        // files/.
        backend.im.files.put(other + "/m1/report.pdf", bytes);
        JsonObject file = new JsonObject();
        file.addProperty("url", backend.im.url() + "files/" + other + "/m1/report.pdf");
        file.addProperty("name", "report.pdf");
        file.addProperty("size", bytes.length);
        file.addProperty("ext", "pdf");
        // The fourth argument is 5 and the content carries url, name, size and ext, so the message
        // shows as a received file row.
        backend.im.deliver(other, me, "t" + System.nanoTime(), 1, 5, file, "");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MyChatActivity chat = openChat(1);
        waitFor(() -> chat.mChatFragment.chatList.findViewHolderForAdapterPosition(0) != null);
        // Clearing the record also makes getNextStartedService below return the download service
        // instead of the keep-alive one.
        shadowOf(app).clearStartedServices();   // the IM connection's keep-alive service
        ((ChatAcceptViewHolder) chat.mChatFragment.chatList.findViewHolderForAdapterPosition(0)).chatItemFile.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        OIMFileDownloadActivity download = Robolectric.buildActivity(OIMFileDownloadActivity.class, open).setup().get();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(OIMFileDownloadService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services, so the service is built from the recorded
        // intent and given onStartCommand with start id 1.
        Robolectric.buildService(OIMFileDownloadService.class, start).create().startCommand(0, 1);

        // the success event opens the file once the record is complete
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(100, ((OIMCirclePercentView) download.findViewById(com.pelvavex.live.imkit.R.id.tv_percent)).getPercent());
        // The service's intent carries the MessageInfo, and its file path is where the bytes must
        // land.
        File saved = new File(((MessageInfo) start.getSerializableExtra("message_info")).getFilepath());
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        // The download record stored for this url is marked as downloaded.
        assertTrue(OIMFileDownloadDaoUtil.getInstance(app).queryByUrl(file.get("url").getAsString()).isDownloaded());
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        // restarted by the system without an intent, the service stops itself
        OIMFileDownloadService restarted = Robolectric.buildService(OIMFileDownloadService.class).create().get();
        // A null intent with start id 2 imitates a restart by the system.
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void aFileSentWhileTheChatIsOpenShowsAndOpensForDownload() throws Exception {
        write(other, me, "方案发你");
        MyChatActivity chat = openChat(1);
        waitFor(() -> chat.mChatFragment.chatAdapter.getItemCount() == 1);
        JsonObject file = new JsonObject();
        // Nothing is put in the backend's file map for this address, because this test stops at
        // the download screen's intent.
        file.addProperty("url", backend.im.url() + "files/" + other + "/m2/plan.pdf");
        file.addProperty("name", "plan.pdf");
        file.addProperty("size", 2048);
        file.addProperty("ext", "pdf");
        backend.im.deliver(other, me, "t" + System.nanoTime(), 1, 5, file, "");

        // the file arrives as a file row, and a tap opens the download screen for its address
        waitFor(() -> chat.mChatFragment.chatAdapter.getItemCount() == 2 && chat.mChatFragment.chatList.findViewHolderForAdapterPosition(0) != null);
        ChatAcceptViewHolder row = (ChatAcceptViewHolder) chat.mChatFragment.chatList.findViewHolderForAdapterPosition(0);
        assertEquals("plan.pdf", row.chatItemFileTitle.getText().toString());
        row.chatItemFile.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OIMFileDownloadActivity.class.getName(), open.getComponent().getClassName());
        // The download screen receives the file's address as the MessageInfo's thumbUrl.
        assertEquals(file.get("url").getAsString(), ((MessageInfo) open.getSerializableExtra("message_info")).getThumbUrl());
    }

    @Test
    public void aResumedDownloadThatTheServerRefusesKeepsThePartAlreadySaved() throws Exception {
        String url = backend.im.url() + "files/" + other + "/m3/slides.pdf";   // no longer on the server: 404
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("name", "slides.pdf");
        file.addProperty("size", 10000);
        file.addProperty("ext", "pdf");
        backend.im.deliver(other, me, "t" + System.nanoTime(), 1, 5, file, "");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // an earlier download of the file stopped after 4000 bytes
        File part = new File(KitUtils.getDownloadDirFilePath(app), "slides.pdf");
        // A 4000-byte partial file plus a record saying 4000 of 10000 bytes are done, so the tap
        // resumes the download instead of starting over.
        Files.write(part.toPath(), new byte[4000]);
        OIMFileDownloadBean record = new OIMFileDownloadBean("slides.pdf", url, part.getPath(), 10000);
        record.setDownloadedLength(4000);
        OIMFileDownloadDaoUtil.getInstance(app).insert(record);

        // tapping the file resumes the download; the server's refusal shows as a failure and the part stays
        MyChatActivity chat = openChat(1);
        waitFor(() -> chat.mChatFragment.chatList.findViewHolderForAdapterPosition(0) != null);
        shadowOf(app).clearStartedServices();   // the IM connection's keep-alive service
        ((ChatAcceptViewHolder) chat.mChatFragment.chatList.findViewHolderForAdapterPosition(0)).chatItemFile.performClick();
        OIMFileDownloadActivity download = Robolectric.buildActivity(OIMFileDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Robolectric.buildService(OIMFileDownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The pause container becoming visible is the download screen's failure state.
        waitFor(() -> download.mContainerPause.getVisibility() == View.VISIBLE);
        // The refused resume must neither truncate nor delete the partial file.
        assertEquals(4000, part.length());
    }
}
