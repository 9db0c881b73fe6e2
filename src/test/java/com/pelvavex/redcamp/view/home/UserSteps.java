package com.pelvavex.redcamp.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.splash.SplashActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The steps a user takes to reach a screen: log in, the launcher opens the main screen, a tap on an
 * entry or a row starts the next screen, which is built from the very intent the app started.
 */
public final class UserSteps {
    private UserSteps() {
    }

    /** The backend and the IM server replacements, once per process. */
    public static void startServers() throws Exception {
        Backend.start();
        if (System.getProperty("pelvavex.im.host") == null) {
            System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
        }
    }

    /** Logs in as 13800000001; the launcher then opens the main screen (once the user agrees), on its home tab. */
    public static MainActivity logInToMain() {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        assertTrue(users.login("1001", "13800000001", "123456").blockingGet().isSuccess());
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBTN).performClick();
        return open(MainActivity.class);
    }

    /** Switches the main screen to its grow (tasks) tab. */
    public static GrowFragment growTab(MainActivity main) {
        main.mBinding.secondTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main.getSupportFragmentManager(), GrowFragment.class);
    }

    /** The shown fragment of that class among the screen's fragments and their children, or null. */
    public static <T extends Fragment> T shown(FragmentManager fragments, Class<T> cls) {
        for (Fragment f : fragments.getFragments()) {
            if (!f.isResumed() || f.isHidden()) continue;
            if (cls.isInstance(f)) return cls.cast(f);
            T child = shown(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    /** Taps the view; answers the intent it started (at once or after a request), which opens that activity. */
    public static Intent tap(View view, String opens) throws InterruptedException {
        view.performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(opens, next.getComponent().getClassName());
        return next;
    }

    /** Taps the view and builds the activity it starts from the intent it started. */
    public static <T extends Activity> T tap(View view, Class<T> opens) throws InterruptedException {
        return Robolectric.buildActivity(opens, tap(view, opens.getName())).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The binding of the list's row at that position, laid out. */
    public static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }
}
