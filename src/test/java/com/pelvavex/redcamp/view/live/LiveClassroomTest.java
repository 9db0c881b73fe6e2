package com.pelvavex.redcamp.view.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import com.pelvavex.redcamp.databinding.ItemRedBinding;
import com.pelvavex.redcamp.utils.tic.core.TICClassroomOption;
import com.pelvavex.redcamp.utils.tic.core.TICManager;
import com.pelvavex.redcamp.utils.tic.core.impl.Error;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.widget.chat.AbsChatMessage;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live classroom, opened from the grow tab's live lecture: the screen logs in to the IM service
 * through TICManager, joins the course's classroom and chats with its other members (here a teacher
 * on another IM client).
 */
public class LiveClassroomTest extends UserSteps {
    private static final TIMCallBack IGNORE = new TIMCallBack() {
        @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
        @Override public void onSuccess() { }
    };

    private static TIMMessage text(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        return message;
    }

    @Test
    public void joinsTheClassroomAndChatsWithItsMembers() throws Exception {
        GrowFragment grow = growTab(logInToMain());   // the grow tab's red lectures
        waitFor(() -> grow.mBinding.redRv.getAdapter().getItemCount() == 3);
        ItemRedBinding lecture = row(grow.mBinding.redRv, 0);           // live now
        LiveVideoCourseActivity live = tap(lecture.redCl, LiveVideoCourseActivity.class);
        // logged in and joined: the chat shows instead of the loading view, the stream plays
        waitFor(() -> live.mBinding.chatEmptyLoadingLayout.getVisibility() == View.GONE);
        String classId = live.mBinding.getVm().mLiveDetail.get().getRoomId();
        assertTrue(live.mBinding.videoView.isPlaying());

        TIMManager teacher = new TIMManager();
        teacher.init(live, live.mBinding.getVm().mLiveDetail.get().getAppId());
        teacher.login("13800000002", "sig", IGNORE);
        teacher.setSelfProfile("李老师", "", IGNORE);
        teacher.joinGroup(classId, IGNORE);
        List<TIMMessage> received = new ArrayList<>();
        teacher.addMessageListener(received::addAll);

        // a message written in the chat goes to the classroom's other members, and shows as "我"
        ChatFragment chat = (ChatFragment) live.getSupportFragmentManager().findFragmentByTag("Chat");
        chat.mBinding.chatEdittext.setText("老师好[赞]");
        chat.mBinding.chatSendmsg.performClick();
        assertEquals(1, received.size());
        assertEquals("13800000001", received.get(0).getSender());
        assertEquals("老师好[赞]", ((TIMTextElem) received.get(0).getElement(0)).getText());
        List<TIMUserProfile> profiles = new ArrayList<>();
        teacher.getUsersProfile(Collections.singletonList("13800000001"), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override public void onError(int code, String desc) { }
            @Override public void onSuccess(List<TIMUserProfile> found) { profiles.addAll(found); }
        });
        assertEquals("张三", profiles.get(0).getNickName());   // the profile the screen set

        // the teacher's message reaches the screen's listener and shows as the teacher's
        teacher.sendGroupMessage(classId, text("同学们好"), new TIMValueCallBack<TIMMessage>() {
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
            @Override public void onSuccess(TIMMessage m) { }
        });
        ListAdapter list = chat.mBinding.chatContextListview.getAdapter();
        assertEquals(2, list.getCount());
        assertEquals("我", ((AbsChatMessage) list.getItem(0)).getNickName());
        assertEquals("老师好\uD83D\uDC4D", ((AbsChatMessage) list.getItem(0)).getRich());
        assertEquals("老师", ((AbsChatMessage) list.getItem(1)).getNickName());
        assertEquals("同学们好", ((AbsChatMessage) list.getItem(1)).getRich());

        // the same account logging in elsewhere closes the classroom
        TIMManager elsewhere = new TIMManager();
        elsewhere.init(live, 0);
        elsewhere.login("13800000001", "sig", IGNORE);
        assertTrue(live.isFinishing());
        // a message the left classroom does not take is reported, not dropped
        chat.mBinding.chatEdittext.setText("还在吗");
        tapAndExpect(chat.mBinding.chatSendmsg, "消息发送失败：" + Error.ERR_NOT_IN_CLASS);
    }

    @Test
    public void sendingOutsideAClassroomFails() {
        TICManager tic = TICManager.getInstance();
        tic.quitClassroom(false, null);
        List<Integer> errors = new ArrayList<>();
        TICManager.TICCallback<Object> callback = new TICManager.TICCallback<Object>() {
            @Override public void onSuccess(Object data) { errors.add(0); }
            @Override public void onError(String module, int errCode, String errMsg) { errors.add(errCode); }
        };
        tic.sendGroupMessage(text("有人吗"), callback);
        tic.joinClassroom(new TICClassroomOption(), callback);   // no class id
        assertEquals(List.of(Error.ERR_NOT_IN_CLASS, Error.ERR_INVALID_PARAMS), errors);
    }
}
