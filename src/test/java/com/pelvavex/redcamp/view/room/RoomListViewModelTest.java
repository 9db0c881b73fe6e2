package com.pelvavex.redcamp.view.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.helper.network.NetMgr;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.helper.utils.SpUtil;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RoomEntity;
import com.pelvavex.redcamp.model.remote.BaseNetProvider;
import com.pelvavex.redcamp.model.remote.RoomApi;
import com.pelvavex.redcamp.model.remote.UserApi;
import com.pelvavex.redcamp.model.repo.RoomRepo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The room list tab's view model against the backend: pages, load states and joining a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomListViewModelTest {
    @Test
    public void listsTheTabsRoomsSetsTheLoadStatesAndJoins() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.init(app);
        AccountUtils.exitLogin();
        NetMgr.registerProvider(new BaseNetProvider(app));
        new UserRepo(NetMgr.create(UserApi.class)).login("1001", "13800000001", "123456").blockingGet();
        RoomListViewModel vm = new RoomListViewModel(new RoomRepo(NetMgr.create(RoomApi.class)));

        // tab 1: the rooms this user started; the empty list shows the loading state first
        List<RoomEntity> started = vm.getList(true, "1").blockingGet().getData();
        assertEquals(Integer.valueOf(0), vm.getLoading().getValue());
        assertEquals(1, started.size());
        vm.setRefreshStatus(true, started.size());
        assertEquals(Integer.valueOf(1), vm.getLoading().getValue());
        assertEquals(Integer.valueOf(6), vm.getRefreshState().getValue());   // a short page: no more
        assertTrue(vm.getList(false, "1").blockingGet().getData().isEmpty());   // page 2

        BaseJson<Object> join = vm.joinRoom(started.get(0).getRoomId()).blockingGet();
        assertTrue(join.isSuccess());
        BaseJson<Object> unknown = vm.joinRoom("no-such-room").blockingGet();
        assertFalse(unknown.isSuccess());
        assertEquals("会议不存在", unknown.getMsg());

        // tab 0: no one else started a room, so the list shows "no data"
        vm.setRefreshStatus(true, vm.getList(true, "0").blockingGet().getData().size());
        assertEquals(Integer.valueOf(-2), vm.getLoading().getValue());
        vm.setStatus(-1);
        assertEquals(Integer.valueOf(-1), vm.getLoading().getValue());
    }
}
