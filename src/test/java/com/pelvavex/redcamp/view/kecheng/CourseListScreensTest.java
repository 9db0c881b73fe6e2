/*
 * Drives the course list opened from the home tab, follows a course into the player, and exercises
 * the course search, asserting on views and bound items. The first test reads the tab navigator's
 * titles and switches second-level tabs. It then opens a course in VodPlayerActivity, checks its
 * lesson count and catalogue, and switches the top tab. The second test submits the search field
 * through its editor action with no word, a matching word and an unmatched word, then clears the
 * field and cancels.
 */
package com.pelvavex.redcamp.view.kecheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.databinding.ItemClassBinding;
import com.pelvavex.redcamp.databinding.ItemKcListErjiTabBinding;
import com.pelvavex.redcamp.databinding.ItemKcSearchBinding;
import com.pelvavex.redcamp.databinding.ItemKcSearchBindingImpl;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.databinding.CourseDetailFragmentBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.video.CourseDetailFragment;
import com.pelvavex.redcamp.view.video.VodPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The course list the home tab's 课程 opens (tabs, second-level tabs, courses), and the course search. */
public class CourseListScreensTest extends UserSteps {
    /**
     * The row must be bound as ItemClassBinding, so this fits only the course lists, not the
     * search rows or the second-level tab strip.
     */
    private static String title(RecyclerView list, int position) {
        return ((ItemClassBinding) row(list, position)).titleTv.getText().toString();
    }

    @Test
    public void tabsAndSecondLevelTabsListTheirCoursesWhichOpenInThePlayer() throws Exception {
        HomeFragment home = homeTab(logInToMain());
        KeChengListActivity courses = tap(home.mBinding.homeKcLl, KeChengListActivity.class);
        CommonNavigator tabs = (CommonNavigator) courses.mBinding.tabIn.getNavigator();
        // The navigator fills its titles after the course list loads, so both titles are read only
        // once the second exists.
        waitFor(() -> tabs.getTitle(1) != null);
        assertEquals("党建理论", ((TextView) tabs.getTitle(0)).getText().toString());
        assertEquals("业务实务", ((TextView) tabs.getTitle(1)).getText().toString());

        // the first tab: its second-level tabs, the first selected, and that one's courses
        MyKeChengListFragment theory = shown(courses, MyKeChengListFragment.class);
        RecyclerView list = theory.mBinding.recyclerView;
        // Waiting on the child count keeps the title read from running before the adapter has laid
        // the row out.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("百年党史要览", title(list, 0));
        ItemKcListErjiTabBinding history = row(theory.mBinding.kcEjTabRv, 0);
        ItemKcListErjiTabBinding rules = row(theory.mBinding.kcEjTabRv, 1);
        // Selection is an observable flag on each tab item, so it is read from the bound item
        // rather than from the view state.
        assertTrue(history.getItem().isSelect().get());
        assertEquals("党章党规", rules.getItem().getLabel());

        // After the click the count stays one, so the wait below watches the first title change
        // instead.
        rules.itemKcEjTabLl.performClick();
        waitFor(() -> "党章党规精讲".equals(title(list, 0)));
        assertTrue(rules.getItem().isSelect().get() && !history.getItem().isSelect().get());
        // The player receives the tapped course as a serializable extra under the key read on the
        // next line, which confirms the right course travelled.
        Intent player = tap(((ItemClassBinding) row(list, 0)).knowRl, "com.pelvavex.redcamp.view.video.VodPlayerActivity");
        assertEquals("党章党规精讲", ((com.pelvavex.redcamp.model.data.RedCourseEntity) player.getSerializableExtra("intent_extra_from_0")).getTitle());
        ActivityController<VodPlayerActivity> playing = Robolectric.buildActivity(VodPlayerActivity.class, player).setup();   // a video ("01"): the video layout
        // The later fragment reads depend on the video layout, so they wait until the video view
        // is visible.
        waitFor(() -> playing.get().mBinding.videoView.getVisibility() == View.VISIBLE);
        // 简介 counts the course's lessons, and 目录 shows each of them
        CourseDetailFragmentBindingImpl about = (CourseDetailFragmentBindingImpl) ((CourseDetailFragment) playing.get().getMCurrentFragment()).mBinding;
        // The lesson count is reachable only through the generated binding's bound view; with two
        // lessons the catalogue below must also show two rows.
        waitFor(() -> "2课时".contentEquals(about.mboundView2.getText()));
        ((CommonNavigator) playing.get().mBinding.magicIndicator.getNavigator()).getTitle(1).performClick();
        waitFor(() -> playing.get().getMVodListFragment().mBinding.recyclerView.getChildCount() == 2);
        // The player is destroyed before the course list is driven again.
        playing.destroy();

        tabs.getTitle(1).performClick();
        // Idling the main looper lets the tab click's page change run, so the fragment found next
        // belongs to the second tab.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView practice = shown(courses, MyKeChengListFragment.class).mBinding.recyclerView;
        waitFor(() -> practice.getChildCount() == 1 && "发展党员工作流程".equals(title(practice, 0)));
    }

    @Test
    public void searchFindsCoursesByTheTypedWordAndRefusesNoWord() throws Exception {
        logInToMain();
        // nothing in the app opens the search yet (see README)
        SearchKeChengActivity search = Robolectric.buildActivity(SearchKeChengActivity.class).setup().get();
        // An empty field with the search action must give the prompt toast instead of a query.
        search.mBinding.searchKcEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search.mBinding.searchKcEt.setText("党章");
        search.mBinding.searchKcEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ItemKcSearchBinding found = row(list, 0);
        // The course title is held by a bound view reachable only through the generated
        // implementation class, hence the cast.
        assertEquals("党章党规精讲", ((ItemKcSearchBindingImpl) found).mboundView3.getText().toString());
        // With a result shown, the tip image is hidden.
        assertEquals(View.GONE, search.mBinding.searchKcTipIv.getVisibility());
        tap(found.itemSearchKcCl, "com.pelvavex.redcamp.view.video.VodPlayerActivity");

        search.mBinding.searchKcEt.setText("量子力学");
        search.mBinding.searchKcEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // nothing found: the "no data" state
        waitFor(() -> Integer.valueOf(-2).equals(search.mBinding.getVm().getLoading().getValue()) && list.getAdapter().getItemCount() == 0);
        // Idling lets the state layout apply the new loading value to its views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, search.mBinding.stateLayout.dataNull.getRoot().getVisibility());

        // The clear button must empty the field and then hide itself.
        search.mBinding.searchKcClearInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.mBinding.searchKcEt.getText().toString());
        assertEquals(View.GONE, search.mBinding.searchKcClearInput.getVisibility());
        // Cancel finishes the search activity.
        search.mBinding.searchKcCancelTv.performClick();
        assertTrue(search.isFinishing());
    }
}
