/*
 * Drives the course screens as a logged-in user, starting from the main screen's home or grow tab
 * with the UserSteps helpers. A tap gives back the intent the app started. That intent is either
 * compared (its component and extras) or turned into the next activity. Rows arrive from the
 * Backend asynchronously, so each list is awaited with waitFor, which keeps turning the main
 * looper. Each test logs in again, because UserSteps stops Koin after every test. The tests check
 * which screen an entry or row opens and what the rows show, not what those opened screens do.
 */
package com.pelvavex.redcamp.view.grow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemClassBinding;
import com.pelvavex.redcamp.databinding.ItemMiniCourseBinding;
import com.pelvavex.redcamp.databinding.ItemRedCourseBinding;
import com.pelvavex.redcamp.databinding.ItemRedCourseBindingImpl;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.view.course.ClassActivity;
import com.pelvavex.redcamp.view.course.KnowledgeActivity;
import com.pelvavex.redcamp.view.course.KnowledgeListFragment;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.mini.MiniCourseActivity;
import com.pelvavex.redcamp.view.red.RedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The course screens that the grow (tasks) tab's entries open, and the home tab's entries for live
 * lectures, exams and micro lessons, which open the same: each shows its list, and a row opens its
 * course.
 */
public class CourseScreensTest extends UserSteps {
    /**
     * Compares the home tab's three entries with the grow tab's. filterEquals compares action,
     * data, type, component and categories but not extras, so the exam's extras are compared one
     * by one, and the micro lesson intents are also required to have no extras at all.
     */
    @Test
    public void homeEntriesForLiveExamsAndMicroLessonsOpenWhatTheGrowTabOpens() throws Exception {
        MainActivity main = logInToMain();
        HomeFragment home = homeTab(main);
        Intent live = tap(home.mBinding.homeZbLl, RedActivity.class.getName());
        // The intent is kept so that its extras can be compared with the grow tab's exam intent
        // further down.
        Intent exam = tap(home.mBinding.homeKsLl, "com.pelvavex.redcamp.view.web.WebActivity");
        Intent mini = tap(home.mBinding.homeWkLl, MiniCourseActivity.class.getName());

        GrowFragment grow = growTab(main);
        assertTrue(live.filterEquals(tap(grow.mBinding.oneTv, RedActivity.class.getName())));
        Intent growExam = tap(grow.mBinding.fourTv, "com.pelvavex.redcamp.view.web.WebActivity");
        // The exam page's address is the exam base URL followed by the logged-in user's id, so
        // this also shows that the login stored the current user.
        assertEquals(ApiKt.getURL_EXAM() + AccountUtils.getCurrentUserInfoVo().getId(), exam.getStringExtra("intent_extra_normal"));
        // The grow tab's exam entry must carry the same origin and address extras as the home
        // entry.
        for (String extra : new String[]{"intent_extra_from", "intent_extra_normal"}) {
            assertEquals(growExam.getStringExtra(extra), exam.getStringExtra(extra));
        }
        Intent growMini = tap(grow.mBinding.fiveTv, MiniCourseActivity.class.getName());
        // getExtras() stays null while nothing has been put on the intent, so both entries start
        // the micro lesson screen with no arguments.
        assertTrue(mini.filterEquals(growMini) && mini.getExtras() == null && growMini.getExtras() == null);
    }

    /**
     * Marks one lecture as finished on the Backend, then checks that the home grid shows it fully
     * learned. The live list's three rows must each act on their state: a running live opens the
     * live player, a past one offers a replay, and one still to come only shows a toast.
     */
    @Test
    public void redLecturesOpenTheLiveAndWaitForTheRest() throws Exception {
        logIn();
        // This blocking fetch is needed only for the id of the lecture at index 1, which the
        // progress call below takes.
        RedCourseEntity finished = koin(GrowRepo.class).getRedCourseList().blockingGet().getData().get(1);
        assertEquals("新时代党建专题", finished.getTitle());
        // Progress is recorded for that account and lecture, flagged finished, before the main
        // screen is built. The home grid's first load therefore already carries it.
        Backend.start().setProgress("1001", "13800000001", finished.getId(), 600000, true);   // 张三 finished it
        HomeFragment home = homeTab(logInToMain());
        // row(list, id, text) lays the grid out 4000 pixels tall, so the lecture's row is found
        // wherever it sits.
        waitFor(() -> row(home.mBinding.homeKcRv, R.id.itemHomeKcName, "新时代党建专题") != null);   // the grid shows it so
        assertEquals("已学100%", ((TextView) row(home.mBinding.homeKcRv, R.id.itemHomeKcName, "新时代党建专题").findViewById(R.id.itemHomeKcPbTv)).getText().toString());
        // RedActivity is built from the very intent the home entry started.
        RedActivity red = tap(home.mBinding.homeZbLl, RedActivity.class);
        RecyclerView list = red.mBinding.recyclerView;
        // Three items stand for the running live, the replay and the coming lecture checked below.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, red.mBinding.stateLayout.getRoot().getVisibility());
        ItemRedCourseBinding live = row(list, 0);
        assertEquals("党史学习第一讲", live.titleTv.getText().toString());
        assertEquals("进入直播", live.watchBtn.getText().toString());
        // The Impl type is cast to reach mboundView5, a bound view without an id, which shows the
        // replay count.
        ItemRedCourseBindingImpl replay = row(list, 1);
        assertEquals("查看回放", replay.watchBtn.getText().toString());
        assertEquals("06.28 19:30 235次观看", replay.timeTv.getText() + " " + replay.mboundView5.getText());   // its start and replays

        // The live row passes the whole course as a Serializable extra, so its title can be read
        // back from the intent.
        RedCourseEntity course = (RedCourseEntity) tap(live.getRoot(), "com.pelvavex.redcamp.view.live.LiveVideoCourseActivity")
                .getSerializableExtra("intent_extra_normal");
        assertEquals("党史学习第一讲", course.getTitle());
        ItemRedCourseBinding later = row(list, 2);
        assertEquals("敬请期待", later.watchBtn.getText().toString());
        // Tapping a lecture that has not started must end in this toast.
        later.getRoot().performClick();
        assertEquals("直播还未开始～", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The grow tab's school entry lists one course with no progress yet. Tapping the row starts
     * the video player with that course's id and an operation extra.
     */
    @Test
    public void schoolCoursesOpenInTheCoursePlayer() throws Exception {
        ClassActivity classes = tap(growTab(logInToMain()).mBinding.twoTv, ClassActivity.class);
        RecyclerView list = classes.mBinding.recyclerView;
        // getChildCount counts rows that have been laid out, so reaching one means the single
        // course has been bound.
        waitFor(() -> list.getChildCount() == 1);
        ItemClassBinding row = row(list, 0);
        assertEquals("基层党务工作实务", row.titleTv.getText().toString());
        assertEquals("已学0%", row.progressTv.getText().toString());

        Intent player = tap(row.knowRl, "com.pelvavex.redcamp.view.video.VodPlayerActivity");
        // getItem().entity is the course the adapter bound, so the player receives that course's
        // id.
        assertEquals(row.getItem().entity.getId(), player.getStringExtra("intent_extra_normal"));
        assertEquals("JiFen_Operation_XianFengSchool", player.getStringExtra("intent_enter_operation_extra"));
    }

    @Test
    public void miniCoursesOfTheKindTheGrowTabAsksForOpenInTheMiniPlayer() throws Exception {
        // sixTv opens the same MiniCourseActivity as fiveTv, but the list must then hold only the
        // one course checked below.
        MiniCourseActivity mini = tap(growTab(logInToMain()).mBinding.sixTv, MiniCourseActivity.class);
        RecyclerView list = mini.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ItemMiniCourseBinding row = row(list, 0);
        assertEquals("入党誓词的由来", row.titleTv.getText().toString());
        assertEquals("04:00", row.timeTv.getText().toString());

        // As with the live lecture, the whole course travels as a Serializable extra.
        RedCourseEntity course = (RedCourseEntity) tap(row.miniCl, "com.pelvavex.redcamp.view.mini.MiniPlayActivity")
                .getSerializableExtra("intent_extra_normal");
        assertEquals("入党誓词的由来", course.getTitle());
    }

    /**
     * Checks that the knowledge screen's two tabs switch the pager and move the selected color,
     * and that the first page's course opens the video player.
     */
    @Test
    public void knowledgeTabsSwitchThePagesAndACourseOpensInThePlayer() throws Exception {
        KnowledgeActivity knowledge = tap(growTab(logInToMain()).mBinding.sevenTv, KnowledgeActivity.class);
        CommonNavigator tabs = (CommonNavigator) knowledge.mBinding.tabIn.getNavigator();
        // The tab titles arrive asynchronously, so the navigator has no second title until they
        // have loaded.
        waitFor(() -> tabs.getTitle(1) != null);
        TextView theory = (TextView) tabs.getTitle(0);
        TextView rules = (TextView) tabs.getTitle(1);
        assertEquals("理论学习", theory.getText().toString());
        assertEquals("党规党纪", rules.getText().toString());
        // shown() returns the resumed, unhidden KnowledgeListFragment, which is the pager's
        // current page; here that is the first tab.
        waitFor(() -> shown(knowledge, KnowledgeListFragment.class).mBinding.recyclerView.getChildCount() == 1);
        ItemClassBinding row = row(shown(knowledge, KnowledgeListFragment.class).mBinding.recyclerView, 0);
        tap(row.knowRl, "com.pelvavex.redcamp.view.video.VodPlayerActivity");

        // The first tab's color before the click is the selected color. Afterwards the second tab
        // must take that color and the first must lose it.
        int selected = theory.getCurrentTextColor();
        rules.performClick();
        // idle() runs the pager switch and the color updates that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, knowledge.mBinding.viewPager.getCurrentItem());
        assertEquals(selected, rules.getCurrentTextColor());
        assertTrue(selected != theory.getCurrentTextColor());
        // the second tab holds no course: its page shows the "no data" state
        waitFor(() -> Integer.valueOf(-2).equals(shown(knowledge, KnowledgeListFragment.class).mBinding.getVm().getLoading().getValue()));
    }
}
