/*
 * Runs the room screens against the backend and a local ConferenceServer whose address reaches the
 * app through the SELBEMEXPreferences server-setting system property. The first test lists both
 * tabs, creates a room through the pickers, copies its invitation and cancels it. The second joins
 * a room by number, tries to cancel it as a non-starter, and enters its conference, first against
 * a server without the room, then one with it. State that outlives a test is reset before and
 * after each: the account's LiveData, the RTC engine, the server property and the login.
 */
package com.pelvavex.redcamp.view.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.CreateRoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRoomBinding;
import com.pelvavex.redcamp.databinding.JoinRoomActivityBindingImpl;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.room.ui.ZJConferenceActivity;
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper;
import com.selbemex.ConferenceServer;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;
import com.selbemex.entities.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The room screen against the backend (RoomActivity is in the manifest; no screen of the app opens
 * it): its two tabs, creating a room, joining one by its number, and a tap on a joined room, which
 * goes through the conference check and into the conference at the conference server stand-in
 * that the setting selbemex.server names.
 */
public class RoomScreensTest extends UserSteps {
    /**
     * The application context, used to read the clipboard and to check for started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by the test that enters a conference; leave() stops it when present.
     */
    private ConferenceServer conference;

    @BeforeClass
    public static void aMemberAndAFreshEngine() {
        // Adds the member who joins rooms in the second test, once before any test of this class
        // runs.
        Backend.start().addUser("1001", "13900000301", "123456", "王会议", 1);
        SdkTestSupport.forgetRtc();
    }

    /**
     * A value that an earlier test posted to the account's LiveData, just before its main looper was
     * reset, never arrived, and LiveData drops every post while one is pending: start with none
     * pending, as a new process does.
     */
    @Before
    public void forgetPendingUser() throws Exception {
        // LiveData's postValue schedules a delivery only while mPendingData equals its NOT_SET
        // marker, so both private fields are reached by reflection.
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        // Resetting the account's LiveData lets the next login's post be delivered again.
        pending.set(AccountUtils.INSTANCE.getLiveUser(), notSet.get(null));
    }

    @After
    public void leave() throws Exception {
        // Stops the conference server only when the test created one.
        if (conference != null) conference.stop();
        // Clearing the setting keeps a later test from reaching a stopped server.
        System.clearProperty(SELBEMEXPreferences.SERVER_SETTING);
        SdkTestSupport.forgetRtc();
        AccountUtils.exitLogin();
        // Logging out posts to the account's LiveData; idling the main looper now delivers it
        // before the looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle();    // the account's LiveData is posted: let it arrive
    }

    private static RoomListFragment tab(RoomActivity rooms, int index) {
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>; position
        // 0 is the joined tab and 1 the started tab.
        return (RoomListFragment) rooms.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index);
    }

    private static List<String> titles(RoomListFragment list) {
        // Titles come from the view model's list rather than the views, so a check does not depend
        // on layout.
        return list.mBinding.getVm().mList.stream().map(ItemRoomWrapper::getTitle).collect(Collectors.toList());
    }

    private static void expectToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting after a match makes the next expectToast wait for a new toast instead of
        // matching this one again.
        ShadowToast.reset();
    }

    @Test
    public void bothTabsListAndACreatedRoomShowsUnderStarted() throws Exception {
        logIn();                                                    // 张三, who started 支部学习会
        RoomActivity rooms = Robolectric.buildActivity(RoomActivity.class).setup().get();
        waitFor(() -> Integer.valueOf(-2).equals(tab(rooms, 0).mBinding.getVm().getLoading().getValue()));  // joined none
        withText(rooms.mBinding.tabIn, "我发起的").performClick();
        RoomListFragment started = tab(rooms, 1);
        waitFor(() -> titles(started).equals(List.of("支部学习会")));

        rooms.mBinding.createTv.performClick();
        CreateRoomActivity create = started(CreateRoomActivity.class);
        // Categories load from the backend; picking category 0 before they arrive would find
        // nothing to pick.
        waitFor(() -> !create.mBinding.getVm().getRoomCateList().isEmpty());
        TextView date = ((CreateRoomActivityBindingImpl) create.mBinding).mboundView3;
        assertEquals("", date.getText().toString());                // no day picked yet: the hint shows
        assertEquals("请选择", date.getHint().toString());
        ((CreateRoomActivityBindingImpl) create.mBinding).mboundView1.setText("党小组会");
        pick(create.mBinding.roomCateLl, 0);                        // 视频会议
        pick(create.mBinding.dateLl, 1, 0, 0);                      // 1 January of next year
        pick(create.mBinding.startTimeLl, 10, 0);
        // An end of 9:30, before the 10:00 start, is picked so that the first submit is refused.
        pick(create.mBinding.endTimeLl, 9, 30);
        View submit = titleBarItem(create.mBinding.titleBar, 3);
        submit.performClick();
        expectToast("结束时间得大于开始时间");
        // With 11:30 the room runs from 10:00 to 11:30, the time the success screen shows.
        pick(create.mBinding.endTimeLl, 11, 30);
        submit.performClick();

        RoomSuccessActivity success = started(RoomSuccessActivity.class);
        assertTrue(create.isFinishing());
        // The room is on 1 January of next year, so the expected date uses the current year plus
        // one.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertEquals("张三邀请您参加视频会议", success.mBinding.manTv.getText().toString());
        assertEquals("会议主题：党小组会", success.mBinding.nameTv.getText().toString());
        assertEquals("会议时间：" + year + "-01-01 10:00-11:30", success.mBinding.dateTv.getText().toString());
        // The room number is given by the backend, so it is read from the screen and then looked
        // for in the copied invitation.
        String number = success.mBinding.roomIdTv.getText().toString();
        success.mBinding.copyBtn.performClick();
        String invitation = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(invitation, invitation.startsWith("张三邀请您参加视频会议\n会议主题：党小组会\n"));
        assertTrue(invitation, invitation.contains("会议号：" + number + "\n"));
        // The started tab of the still open room screen picks up the new room after creation.
        waitFor(() -> titles(started).equals(List.of("支部学习会", "党小组会")));

        // 取消会议 on it: the backend cancels it, and the rooms opened again no longer list it
        row(started.mBinding.recyclerView, "党小组会").findViewById(R.id.cancel_tv).performClick();
        // The cancel button asks for confirmation in a dialog, whose 确定取消 button sends the
        // cancellation.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消").performClick();
        waitFor(() -> titles(started).equals(List.of("支部学习会")));
        // A newly built RoomActivity shows that the cancellation reached the backend rather than
        // only leaving the local list.
        RoomActivity again = Robolectric.buildActivity(RoomActivity.class).setup().get();
        withText(again.mBinding.tabIn, "我发起的").performClick();
        waitFor(() -> titles(tab(again, 1)).equals(List.of("支部学习会")));
    }

    @Test
    public void aRoomJoinedByItsNumberShowsUnderJoinedAndATapEntersItsConference() throws Exception {
        // The room is created by another account, so 王会议 can join it but is not its starter.
        String number = Backend.start().addRoom("1001", "13800000002", "党课研讨", "2026-12-20 14:00").get("roomId").getAsString();
        logIn("1001", "13900000301", "123456");                     // 王会议
        RoomActivity rooms = Robolectric.buildActivity(RoomActivity.class).setup().get();
        RoomListFragment joined = tab(rooms, 0);
        waitFor(() -> Integer.valueOf(-2).equals(joined.mBinding.getVm().getLoading().getValue()));

        rooms.mBinding.addTv.performClick();
        JoinRoomActivity join = started(JoinRoomActivity.class);
        TextView field = ((JoinRoomActivityBindingImpl) join.mBinding).mboundView1;
        // A number with no room behind it, so the backend refuses the join.
        field.setText("000000");
        join.mBinding.joinBtn.performClick();
        expectToast("会议不存在");                                   // the backend's refusal
        field.setText(number);
        join.mBinding.joinBtn.performClick();
        // A join the backend accepts finishes the join screen, and the joined tab then lists the
        // room.
        waitFor(join::isFinishing);
        waitFor(() -> titles(joined).equals(List.of("党课研讨")));
        row(joined.mBinding.recyclerView, "党课研讨").findViewById(R.id.cancel_tv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消").performClick();
        expectToast("只能取消自己发起的会议");                         // not its starter: refused, the row stays
        assertEquals(List.of("党课研讨"), titles(joined));

        ShadowSettings.setCanDrawOverlays(true);
        ConferenceServer other = new ConferenceServer("999999", "");  // a server without this room
        System.setProperty(SELBEMEXPreferences.SERVER_SETTING, "http://" + other.hostPort());
        // The same row view is tapped twice, once per server, with the setting switched in
        // between.
        View row = joined.mBinding.recyclerView.getLayoutManager().findViewByPosition(0);
        ((ItemRoomBinding) DataBindingUtil.getBinding(row)).contentRL.performClick();
        expectToast("会议不存在或暂时无法加入");
        other.stop();
        // The failed conference check started no activity.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Serves the joined room with one participant already present; that participant is the
        // only one left after 王会议 hangs up.
        conference = new ConferenceServer(number, "");
        conference.addParticipant("张三");
        System.setProperty(SELBEMEXPreferences.SERVER_SETTING, "http://" + conference.hostPort());
        ((ItemRoomBinding) DataBindingUtil.getBinding(row)).contentRL.performClick();
        ZJConferenceActivity screen = started(ZJConferenceActivity.class);
        // This request shows the tap went through the conference check before the conference
        // screen opened.
        assertTrue(conference.requests.contains("POST /api/v3/meet/checkJoin.shtml"));
        // The conference screen receives the call as a serializable extra carrying the room number
        // as channel and the user's nickname.
        Call call = (Call) screen.getIntent().getSerializableExtra("call");
        assertEquals(number, call.getChannel());
        assertEquals("王会议", call.getNickname());
        waitFor(() -> conference.participants.values().stream()
                .anyMatch(p -> p.optString("display_name").equals("王会议")));
        // joined: the screen took its session and listens to the conference's events
        waitFor(() -> conference.requests.contains("GET /wapi/services/" + number + "/wsevents"));

        screen.findViewById(R.id.hang_up).performClick();
        assertTrue(screen.isFinishing());
        // Hanging up must end the session on the server, taking 王会议 out of its participants.
        waitFor(() -> conference.participants.values().stream()
                .noneMatch(p -> p.optString("display_name").equals("王会议")));        // its session ended
        assertTrue(conference.requests.stream().anyMatch(r -> r.endsWith("/end_session")));
        // Only the participant added before the tap remains.
        assertEquals(1, conference.participants.size());
    }
}
