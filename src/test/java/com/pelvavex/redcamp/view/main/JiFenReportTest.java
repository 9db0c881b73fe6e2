package com.pelvavex.redcamp.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.MineFragmentBindingImpl;
import com.pelvavex.redcamp.model.data.JiFenEntity;
import com.pelvavex.redcamp.model.repo.DaoRepo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.utils.MyTimeUtils;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.mine.MineFragment;
import com.pelvavex.redcamp.view.mini.MiniPlayActivity;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Points through the main screen: a red lecture's replay watched for half an hour posts its event,
 * which the main screen reports and records. The player's package is instrumented so that its page
 * time runs on Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, instrumentedPackages = "com.pelvavex.redcamp.view.mini")
public class JiFenReportTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    private static <T> T koin(Class<T> cls) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(cls), null, null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Today's rows of the replay's event (2) in the local database. */
    private static List<JiFenEntity> todaysRows() {
        List<JiFenEntity> rows = new ArrayList<>();
        for (JiFenEntity row : koin(DaoRepo.class).getAllJiFenDataByDate(MyTimeUtils.INSTANCE.getCurrentDayZeroTime())
                .subscribeOn(Schedulers.io()).blockingGet()) {
            if (row.getEventId() == 2) rows.add(row);
        }
        return rows;
    }

    /** Opens the replay from the tasks tab, stays half an hour and more, and leaves. */
    private static void watchReplay(GrowFragment tasks) {
        RecyclerView list = tasks.mBinding.redRv;
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("新时代党建专题", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        row.findViewById(R.id.red_cl).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MiniPlayActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MiniPlayActivity> replay = Robolectric.buildActivity(MiniPlayActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        replay.pause().stop().destroy();
    }

    @Test
    public void aReplayWatchedHalfAnHourRaisesTodaysPointsAndUpdatesTheDaysRow() throws Exception {
        UserRepo users = koin(UserRepo.class);
        users.login("1001", "13800000001", "123456").blockingGet();
        int before = users.getMineInfo().blockingGet().getData().getDayScore();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.mBinding.secondTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GrowFragment tasks = tab(main, GrowFragment.class);
        waitFor(() -> tasks.mBinding.redRv.getAdapter().getItemCount() == 3);

        watchReplay(tasks);
        waitFor(() -> todaysRows().size() == 1);
        JiFenEntity first = todaysRows().get(0);
        assertEquals(1, first.getToDayJiFenNum());
        main.mBinding.mineTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragmentBindingImpl mine = (MineFragmentBindingImpl) tab(main, MineFragment.class).mBinding;
        waitFor(() -> String.valueOf(before + 1).contentEquals(mine.mboundView4.getText()));

        // a second half hour the same day: the same row, now with both points
        main.mBinding.secondTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        watchReplay(tasks);
        waitFor(() -> todaysRows().get(0).getToDayJiFenNum() == 2);
        assertEquals(1, todaysRows().size());
        assertEquals(first.getId(), todaysRows().get(0).getId());
        assertEquals(before + 2, users.getMineInfo().blockingGet().getData().getDayScore());
        controller.destroy();
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
