package com.pelvavex.redcamp.view.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemRoomBinding;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.room.ui.ZJConferenceActivity;
import com.selbemex.ConferenceServer;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;
import com.selbemex.entities.Call;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The room list against the backend, and the conference screen it opens against the conference
 * server stand-in. The fragment's own check (the server name it names, api.51vmr.cn) is not run:
 * the overlay permission is refused here, so a tap only picks the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RoomScreensTest {
    private ConferenceServer conference;

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start().addUser("1001", "13900000301", "123456", "王会议", 1);
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() throws Exception {
        if (conference != null) conference.stop();
        AccountUtils.exitLogin();
        AccountUtils.INSTANCE.getLiveUser().setValue(null);
        GlobalContextExtKt.stopKoin();
    }

    /** The rooms tab "2" (rooms others started) in a plain activity, once it shows its rooms. */
    private RoomListFragment roomList() throws InterruptedException {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13900000301", "123456").blockingGet();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString("intent_extra_from", "2");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.mBinding.recyclerView;
        SdkTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return fragment;
    }

    private static ItemRoomBinding row(RoomListFragment fragment) {
        return DataBindingUtil.getBinding(fragment.mBinding.recyclerView.getLayoutManager().findViewByPosition(0));
    }

    @Test
    public void roomListShowsTheBackendsRooms() throws Exception {
        RoomListFragment fragment = roomList();
        assertEquals("支部学习会", row(fragment).titleTv.getText().toString());
    }

    @Test
    public void joiningARoomOpensTheConferenceWhichJoinsAndLeavesOnHangUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RoomListFragment fragment = roomList();
        String roomId = row(fragment).mItem.getEntity().getRoomId();
        row(fragment).contentRL.performClick();
        // what the fragment does once the conference server accepts the room
        fragment.goToConference();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZJConferenceActivity.class.getName(), intent.getComponent().getClassName());
        Call call = (Call) intent.getSerializableExtra("call");
        assertEquals(roomId, call.getChannel());
        assertEquals("王会议", call.getNickname());
        assertFalse(call.getCheckDup().isEmpty());

        conference = new ConferenceServer(call.getChannel(), "");
        conference.addParticipant("张三");
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putString("apiServer", conference.hostPort()).putBoolean("useSecure", false).commit();
        SdkTestSupport.initRtc();
        ZJConferenceActivity screen = Robolectric.buildActivity(ZJConferenceActivity.class, intent).setup().get();
        SdkTestSupport.await(() -> conference.participants.values().stream()
                .anyMatch(p -> p.optString("display_name").equals("王会议")));

        screen.findViewById(R.id.hang_up).performClick();
        assertTrue(screen.isFinishing());
        SdkTestSupport.await(() -> conference.requests.stream().anyMatch(r -> r.endsWith("/end_session")));
        assertEquals(1, conference.participants.size());
    }
}
