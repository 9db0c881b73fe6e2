package com.pelvavex.redcamp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The app's binding classes over their layouts, with the view models they name. */
@RunWith(RobolectricTestRunner.class)
public class AppBindingsTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** layout_foo_bar -> LayoutFooBarBindingImpl, as the binding compiler names them. */
    private static String implName(String layout) {
        StringBuilder name = new StringBuilder("com.pelvavex.redcamp.databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("BindingImpl").toString();
    }

    @Test
    public void everyLayoutWithABindingClassInflatesIntoItsBinding() throws Exception {
        List<String> bound = new ArrayList<>();
        List<String> withIncludes = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            Class<?> impl;
            try {
                impl = Class.forName(implName(field.getName()));
            } catch (ClassNotFoundException e) {
                continue;
            }
            Field includes = impl.getDeclaredField("sIncludes");
            includes.setAccessible(true);
            if (includes.get(null) != null) {     // included layouts are bound through the app's mapper
                withIncludes.add(field.getName());
                continue;
            }
            View root = LayoutInflater.from(context).inflate(field.getInt(null), null);
            ViewDataBinding binding = (ViewDataBinding) impl
                    .getConstructor(androidx.databinding.DataBindingComponent.class, View.class)
                    .newInstance(null, root);
            assertSame(field.getName(), root, binding.getRoot());
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(root));
            binding.executePendingBindings();
            bound.add(field.getName());
        }
        // the mapper's 133 layouts have binding classes; the live classroom's waits on the TIC SDK, and
        // those that include layouts on DataBinderMapperImpl, which compiles once it does (README)
        assertEquals(bound + " " + withIncludes, 132, bound.size() + withIncludes.size());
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
        vm.getContent().set(new ItemRoomWrapper(room, 2));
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
        vm.getContent().set(new ItemRoomWrapper(next, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("会议主题：Study session", binding.nameTv.getText().toString());
        assertEquals("Li Hua邀请您参加培训", binding.manTv.getText().toString());
        AccountUtils.INSTANCE.getLiveUser().setValue(null);
        assertNull(AccountUtils.INSTANCE.getLiveUser().getValue());
    }
}
