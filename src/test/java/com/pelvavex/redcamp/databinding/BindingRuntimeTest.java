package com.pelvavex.redcamp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter;
import com.pelvavex.redcamp.view.kecheng.viewmodel.KcSecondTabItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The binding runtime in stubs/ driving the app's generated bindings over their layouts. */
@RunWith(RobolectricTestRunner.class)
public class BindingRuntimeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private View inflate(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Test
    public void itemReachesItsViewsAnObservableChangeRebindsAndClicksReachThePresenter() {
        View root = inflate(R.layout.item_kc_list_erji_tab);
        ItemKcListErjiTabBinding binding = new ItemKcListErjiTabBindingImpl(null, root);
        TextView label = (TextView) ((ViewGroup) root).getChildAt(0);
        assertSame(binding, DataBindingUtil.getBinding(root));

        KcSecondTabItemWrapper item = new KcSecondTabItemWrapper("Party history", false);
        binding.setItem(item);
        binding.executePendingBindings();
        assertEquals("Party history", label.getText().toString());
        assertEquals(context.getColor(R.color.color_666666), label.getCurrentTextColor());

        // a change of the item's ObservableBoolean schedules a rebind on the main thread
        item.isSelect.set(true);
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        assertEquals(context.getColor(R.color.white), label.getCurrentTextColor());
        assertEquals(context.getColor(R.color.color_theme), ((ColorDrawable) label.getBackground()).getColor());

        // once another item is bound, the old one's field no longer reaches the binding
        KcSecondTabItemWrapper other = new KcSecondTabItemWrapper("Courses", false);
        binding.setItem(other);
        binding.executePendingBindings();
        item.isSelect.set(false);
        assertFalse(binding.hasPendingBindings());
        assertEquals("Courses", label.getText().toString());

        List<Object> clicked = new ArrayList<>();
        ItemClickPresenter<KcSecondTabItemWrapper> presenter = (v, it) -> {
            clicked.add(v);
            clicked.add(it);
        };
        binding.setPresenter(presenter);
        root.performClick();
        assertEquals(2, clicked.size());
        assertSame(root, clicked.get(0));
        assertSame(other, clicked.get(1));
    }

    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void rebindWaitsForTheLifecycleOwnerToStartAndTheRetryButtonReloads() {
        View root = inflate(R.layout.layout_load_state);
        LayoutLoadStateBinding binding = new LayoutLoadStateBindingImpl(null, root);
        assertSame(root.findViewById(R.id.loadIV), binding.loadIV);
        assertSame(root.findViewById(R.id.loadTV), binding.loadTV);
        shadowOf(Looper.getMainLooper()).idle();

        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        int[] reloads = {0};
        binding.setRefresh(() -> reloads[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.hasPendingBindings());

        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        assertFalse(binding.hasPendingBindings());
        binding.loadBTN.performClick();
        assertEquals(1, reloads[0]);
    }
}
