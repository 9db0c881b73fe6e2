package com.pelvavex.redcamp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvavex.redcamp.DataBinderMapperImpl;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.RoomEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper;
import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The app's binding classes over their layouts, with the view models they name. */
@RunWith(RobolectricTestRunner.class)
public class AppBindingsTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutOfTheMapperInflatesIntoItsBinding() {
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        assertEquals(133, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
            assertNotNull(name, binding);
            assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            binding.executePendingBindings();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void roomSuccessBindsTheRoomAndRebindsWhenTheUserLiveDataChanges() {
        View root = LayoutInflater.from(context).inflate(R.layout.room_success_activity, null);
        RoomSuccessActivityBinding binding = new RoomSuccessActivityBindingImpl(null, root);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        binding.setLifecycleOwner(owner);

        RoomSuccessViewModel vm = new RoomSuccessViewModel();
        RoomEntity room = new RoomEntity();
        room.setTitle("Branch meeting");
        room.setCode("880021");
        room.setCategory("视频会议");
        room.setUrl("http://127.0.0.1/room/880021");
        vm.getContent().set(new ItemRoomWrapper(room, "2"));
        binding.setVm(vm);
        binding.executePendingBindings();
        assertEquals("会议主题：Branch meeting", binding.nameTv.getText().toString());
        assertEquals("880021", binding.roomIdTv.getText().toString());
        assertEquals("http://127.0.0.1/room/880021", binding.urlTv.getText().toString());
        assertEquals("null邀请您参加视频会议", binding.manTv.getText().toString());

        UserInfoVo user = new UserInfoVo();
        user.setNickName("Li Hua");
        AccountUtils.INSTANCE.getLiveUser().setValue(user);
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Li Hua邀请您参加视频会议", binding.manTv.getText().toString());

        // a new room in the view model's field re-binds as well
        RoomEntity next = new RoomEntity();
        next.setTitle("Study session");
        next.setCategory("培训");
        vm.getContent().set(new ItemRoomWrapper(next, "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会议主题：Study session", binding.nameTv.getText().toString());
        assertEquals("Li Hua邀请您参加培训", binding.manTv.getText().toString());
        AccountUtils.INSTANCE.getLiveUser().setValue(null);
        assertNull(AccountUtils.INSTANCE.getLiveUser().getValue());
    }
}
