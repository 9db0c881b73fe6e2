package com.pelvavex.redcamp.view.grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemClassBinding;
import com.pelvavex.redcamp.databinding.ItemMiniCourseBinding;
import com.pelvavex.redcamp.databinding.ItemRedBinding;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.course.ClassActivity;
import com.pelvavex.redcamp.view.course.KnowledgeActivity;
import com.pelvavex.redcamp.view.course.KnowledgeListFragment;
import com.pelvavex.redcamp.view.mini.MiniCourseActivity;
import com.pelvavex.redcamp.view.red.RedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The grow tab's course screens against the backend: each shows its list, and an item opens its course. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CourseScreensTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @Before
    public void logIn() {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    private static Intent nextStarted(String activity) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void redCoursesOpenTheLiveOrItsPlaybackAndWaitForTheRest() throws Exception {
        RedActivity red = Robolectric.buildActivity(RedActivity.class).setup().get();
        RecyclerView list = red.mBinding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, red.mBinding.stateLayout.getRoot().getVisibility());
        ItemRedBinding live = row(list, 0);
        assertEquals("党史学习第一讲", live.titleTv.getText().toString());

        live.redCl.performClick();
        RedCourseEntity course = (RedCourseEntity) nextStarted("com.pelvavex.redcamp.view.live.LiveVideoCourseActivity")
                .getSerializableExtra("intent_extra_normal");
        assertEquals("党史学习第一讲", course.getTitle());
        ((ItemRedBinding) row(list, 1)).redCl.performClick();
        nextStarted("com.pelvavex.redcamp.view.mini.MiniPlayActivity");
        ((ItemRedBinding) row(list, 2)).redCl.performClick();
        assertEquals("直播还未开始～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolCoursesOpenInTheCoursePlayer() throws Exception {
        ClassActivity classes = Robolectric.buildActivity(ClassActivity.class).setup().get();
        RecyclerView list = classes.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ItemClassBinding row = row(list, 0);
        assertEquals("基层党务工作实务", row.titleTv.getText().toString());
        assertEquals("已学0%", row.progressTv.getText().toString());

        row.knowRl.performClick();
        Intent player = nextStarted("com.pelvavex.redcamp.view.video.VodPlayerActivity");
        assertEquals(row.getItem().entity.getId(), player.getStringExtra("intent_extra_normal"));
        assertEquals("JiFen_Operation_XianFengSchool", player.getStringExtra("intent_enter_operation_extra"));
    }

    @Test
    public void miniCoursesOfTheKindTheGrowTabAsksForOpenInTheMiniPlayer() throws Exception {
        Intent second = new Intent(RuntimeEnvironment.getApplication(), MiniCourseActivity.class).putExtra("intent_extra_from", "2");
        MiniCourseActivity mini = Robolectric.buildActivity(MiniCourseActivity.class, second).setup().get();
        RecyclerView list = mini.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ItemMiniCourseBinding row = row(list, 0);
        assertEquals("入党誓词的由来", row.titleTv.getText().toString());
        assertEquals("04:00", row.timeTv.getText().toString());

        row.miniCl.performClick();
        RedCourseEntity course = (RedCourseEntity) nextStarted("com.pelvavex.redcamp.view.mini.MiniPlayActivity")
                .getSerializableExtra("intent_extra_normal");
        assertEquals("入党誓词的由来", course.getTitle());
    }

    @Test
    public void knowledgeTabsSwitchThePagesAndACourseOpensInThePlayer() throws Exception {
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class).setup().get();
        CommonNavigator tabs = (CommonNavigator) knowledge.mBinding.tabIn.getNavigator();
        waitFor(() -> tabs.getTitle(1) != null);
        TextView theory = (TextView) tabs.getTitle(0);
        TextView rules = (TextView) tabs.getTitle(1);
        assertEquals("理论学习", theory.getText().toString());
        assertEquals("党规党纪", rules.getText().toString());
        waitFor(() -> page(knowledge).mBinding.recyclerView.getChildCount() == 1);
        ItemClassBinding row = row(page(knowledge).mBinding.recyclerView, 0);
        row.knowRl.performClick();
        nextStarted("com.pelvavex.redcamp.view.video.VodPlayerActivity");

        int selected = theory.getCurrentTextColor();
        rules.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, knowledge.mBinding.viewPager.getCurrentItem());
        assertEquals(selected, rules.getCurrentTextColor());
        assertTrue(selected != theory.getCurrentTextColor());
        // the second tab holds no course: its page shows the "no data" state
        waitFor(() -> Integer.valueOf(-2).equals(page(knowledge).mBinding.getVm().getLoading().getValue()));
    }

    /** The list fragment of the pager's current page. */
    private static KnowledgeListFragment page(KnowledgeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof KnowledgeListFragment && f.isResumed()) return (KnowledgeListFragment) f;
        }
        throw new AssertionError("no page shown");
    }
}
