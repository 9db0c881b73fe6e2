package com.pelvavex.redcamp.view.homestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemHomeStudyDataBinding;
import com.pelvavex.redcamp.databinding.ItemHomeStudyPlanBinding;
import com.pelvavex.redcamp.event.HomeStudyEvent;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The study screen the home tab's "全部计划" opens: the categories 培训, 课程, 考试, each with its
 * states 未完成, 已完成, 已过期, and the plans of the category and state, which open as their
 * category says.
 */
public class HomeStudyScreensTest extends UserSteps {
    private HomeFragment home;
    private HomeStudyFragment study;

    @Before
    public void openTheStudyScreen() throws Exception {
        home = homeTab(logInToMain());
        HomeStudyActivity screen = tap(home.mBinding.homeAllPlanTv, HomeStudyActivity.class);
        // The study fragment on screen in the activity the tap started.
        study = shown(screen, HomeStudyFragment.class);
    }

    /** Taps the top tab, then the state tab; answers the first plan row of the list shown, once loaded. */
    private ItemHomeStudyDataBinding firstPlan(TextView category, int state) throws Exception {
        category.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The state tabs of the category now shown; the idle above lets the pager switch first.
        CommonNavigator states = (CommonNavigator) shown(study.getChildFragmentManager(), HomeStudySecondFragment.class).mBinding.tabIn.getNavigator();
        states.getTitle(state).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeStudyThirdFragment plans = shown(study.getChildFragmentManager(), HomeStudyThirdFragment.class);
        // An empty list makes this fail after 15 s.
        waitFor(() -> plans.mBinding.recyclerView.getChildCount() > 0);
        return row(plans.mBinding.recyclerView, 0);
    }

    @Test
    public void eachCategoryListsItsPlansByStateWhichOpenAsTheirCategorySays() throws Exception {
        assertEquals(0, study.mBinding.homeStudyVp.getCurrentItem());   // 培训 first
        HomeStudySecondFragment training = shown(study.getChildFragmentManager(), HomeStudySecondFragment.class);
        CommonNavigator states = (CommonNavigator) training.mBinding.tabIn.getNavigator();
        assertEquals("未完成", ((TextView) states.getTitle(0)).getText().toString());
        assertEquals("已过期", ((TextView) states.getTitle(2)).getText().toString());
        // no training is going on: its first page shows the "no data" state
        HomeStudyThirdFragment going = shown(training.getChildFragmentManager(), HomeStudyThirdFragment.class);
        // equals rather than ==, since the value is null until the first load ends; -2 is what
        // this test takes for the "no data" state.
        waitFor(() -> Integer.valueOf(-2).equals(going.mBinding.getVm().getLoading().getValue()));

        // State 2 is 已过期, as the titles above show.
        ItemHomeStudyDataBinding ended = firstPlan(study.mBinding.homeStudyTopTabPx, 2);
        assertEquals("发展党员工作培训", ended.itemHomeStudyDataName.getText().toString());
        ended.itemHomeStudyDataCl.performClick();
        // Read without waiting: the refusal's toast is shown within the tap.
        assertEquals("当前培训已过期，无法查看", ShadowToast.getTextOfLatestToast());

        ItemHomeStudyDataBinding exam = firstPlan(study.mBinding.homeStudyTopTabKs, 0);
        assertEquals(2, study.mBinding.getVm().getCheckedType().get());
        assertEquals("党史知识测试", exam.itemHomeStudyDataName.getText().toString());
        exam.itemHomeStudyDataCl.performClick();
        assertEquals("考试还未开始，请耐心等待", ShadowToast.getTextOfLatestToast());

        ItemHomeStudyDataBinding done = firstPlan(study.mBinding.homeStudyTopTabKs, 1);
        assertEquals("入党知识测验", done.itemHomeStudyDataName.getText().toString());
        Intent result = tap(done.itemHomeStudyDataCl, "com.pelvavex.redcamp.view.web.FullWebActivity");
        // The plan item's id is "exam-" plus the plan id, so for plan 7 the extra ends
        // "examId=exam-7".
        assertEquals(ApiKt.getNeiXun_KaoShi_Result() + "examId=exam-" + done.getItem().getId(), result.getStringExtra("intent_extra_normal"));

        // a course plan opens the course of its detail in the player
        ItemHomeStudyDataBinding course = firstPlan(study.mBinding.homeStudyTopTabKc, 0);
        assertEquals("学习党章党规", course.itemHomeStudyDataName.getText().toString());
        Intent player = tap(course.itemHomeStudyDataCl, "com.pelvavex.redcamp.view.video.VodPlayerActivity");
        assertEquals(course.getItem().getId(), player.getStringExtra("intent_extra_from"));
        assertEquals("01", player.getStringExtra("intent_content"));
        // the home tab's row of the plan (the latest ending) opens the same
        Intent fromHome = tap(((ItemHomeStudyPlanBinding) row(home.mBinding.homeStudyPlanRv, 0)).itemHomeStudyPlanCl, "com.pelvavex.redcamp.view.video.VodPlayerActivity");
        // An extra missing on both intents is null on both, which counts as equal.
        for (String extra : new String[]{"intent_extra_normal", "intent_content", "intent_extra_from"}) assertEquals(player.getStringExtra(extra), fromHome.getStringExtra(extra));
    }

    @Test
    public void anExamFinishedOnItsPageLeavesTheUnfinishedOnes() throws Exception {
        long now = System.currentTimeMillis();
        // Type 2, as the exam tab's checked type; it began an hour ago (3600000 ms) and ends in 5
        // days (432000000 ms).
        JsonObject plan = Backend.start().addPlan("1001", "支部书记考试", 2, now - 3600000L, now + 5 * 86400000L);   // ends after the others
        Backend.start().addPlanItem(plan, "exam-" + plan.get("id").getAsString(), "exam");
        ItemHomeStudyDataBinding exam = firstPlan(study.mBinding.homeStudyTopTabKs, 0);
        // First in the list because it ends latest.
        assertEquals("支部书记考试", exam.itemHomeStudyDataName.getText().toString());
        Intent page = tap(exam.itemHomeStudyDataCl, "com.pelvavex.redcamp.view.web.FullWebActivity");
        String id = exam.getItem().getId();
        // On the list the item's id is the plan id, so it fills both examId and planId.
        assertEquals(ApiKt.getNeiXun_KaoShi() + "examId=exam-" + id + "&planId=" + id, page.getStringExtra("intent_extra_normal"));
        // a home tab shown now has the exam's row (after the course plan's), which opens the same page
        RecyclerView homePlans = homeTab(main()).mBinding.homeStudyPlanRv;
        // Exactly three rows; the exam's row is at 1.
        waitFor(() -> homePlans.getChildCount() == 3);
        assertEquals(page.getStringExtra("intent_extra_normal"), tap(((ItemHomeStudyPlanBinding) row(homePlans, 1)).itemHomeStudyPlanCl, page.getComponent().getClassName()).getStringExtra("intent_extra_normal"));
        // Taken before the finish, as the list the event must reload.
        HomeStudyThirdFragment plans = shown(study.getChildFragmentManager(), HomeStudyThirdFragment.class);

        // the exam page reports it done and asks the exam lists to reload, as FullWebActivity's bridge does
        Backend.start().finishPlan("1001", "13800000001", id);
        EventBus.getDefault().post(new HomeStudyEvent("RefreshStudyKaoShi"));
        // Done once the first row is another plan's.
        waitFor(() -> !"支部书记考试".contentEquals(((ItemHomeStudyDataBinding) row(plans.mBinding.recyclerView, 0)).itemHomeStudyDataName.getText()));
    }
}
