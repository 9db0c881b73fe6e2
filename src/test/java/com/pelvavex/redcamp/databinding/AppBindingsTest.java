/*
 * Inflates each layout listed in the generated data-binding mapper under the app theme. Each must
 * come back as its generated BindingImpl and be registered on its own root view. The fixed count
 * fails whenever a layout joins or leaves the mapper.
 */
package com.pelvavex.redcamp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.DataBinderMapperImpl;
import com.pelvavex.redcamp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The app's binding classes over their layouts. */
@RunWith(RobolectricTestRunner.class)
public class AppBindingsTest {
    /**
     * Wraps the application in AppTheme so layouts that resolve theme attributes inflate as they
     * would in the app.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutOfTheMapperInflatesIntoItsBinding() {
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        assertEquals(133, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            // A null parent with attachToRoot false inflates the layout on its own. The entry name
            // labels any assertion that fails.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
            assertNotNull(name, binding);
            assertTrue(name, binding.getClass().getSimpleName().endsWith("BindingImpl"));
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            binding.executePendingBindings();
        }
        // Runs the main-looper work posted by the bindings, so its failures surface inside this
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
