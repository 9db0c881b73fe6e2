/*
 * Tests the homework flow against the Backend. Each test logs in and adds a fresh homework for the
 * account, then opens the homework list from the mine tab and follows it to the details, the edit
 * screen and the picture viewer. The helpers build on one another: page switches the pager and
 * waits until the tab stops loading, lists scans that tab's rows, details opens the first row of
 * tab 0, and editWith goes from those details to the edit screen and hands it picked pictures
 * through onActivityResult. Answers are checked both on screen and by reading them back from the
 * Backend. Waits use waitWithClock, so that work the screens post with a delay runs.
 */
package com.pelvavex.redcamp.view.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.EditHomeWorkActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBinding;
import com.pelvavex.redcamp.databinding.ItemHomeWorkDataBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDataItemWrapper;
import com.pelvavex.redcamp.view.picshow.ShowPicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The homework screens against the backend, reached from the mine tab's homework list: the list's
 * states, the details, writing an answer with pictures, the picture viewer.
 */
public class HomeWorkScreensTest extends UserSteps {
    /**
     * The id of the homework added for this test. The first row's homework and the details' extra
     * are compared with it.
     */
    private long homeworkId;

    @Before
    public void logInWithNewHomework() {
        logIn();
        // Adds two teacher pictures served from the Backend's own URL. The details test expects
        // them in this order.
        homeworkId = Backend.start().addHomework("1001", "13800000001", "读书笔记", "读《共产党宣言》并写笔记。",
                Backend.start().url() + "img/t1.png", Backend.start().url() + "img/t2.png");
    }

    /** The list fragment of the homework screen's current tab, once it shows its rows. */
    private static MyHomeWorkListFragment page(MyHomeWorkActivity list, int tab) throws Exception {
        // Only the pager is switched here. idle() runs what the switch posted before the fragment
        // is polled for.
        list.mBinding.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // A loading value of 0 is treated as still loading; any other value ends the wait. An
        // empty tab therefore returns too, with no rows.
        waitWithClock(() -> shown(list, MyHomeWorkListFragment.class) != null
                && shown(list, MyHomeWorkListFragment.class).mBinding.getVm().getLoading().getValue() != 0);
        return shown(list, MyHomeWorkListFragment.class);
    }

    /** Whether the tab lists this test's homework, and every row of it has the tab's state (1 not handed in, 2 handed in). */
    private boolean lists(MyHomeWorkActivity list, int tab) throws Exception {
        boolean found = false;
        // Reads the view model's mList rather than the views, so rows off the screen are counted
        // as well.
        for (HomeWorkDataItemWrapper row : page(list, tab).mBinding.getVm().mList) {
            // The status must equal the tab index minus one: tab 1 lists status 0 and tab 2 lists
            // status 1. Tab 0 mixes both states, so it is not checked.
            if (tab > 0) assertEquals(tab - 1, row.getStatus());
            // The |= keeps the loop going after a match, so every row's status is still asserted.
            found |= row.entity.getUserHomeworkId() == homeworkId;
        }
        return found;
    }

    /** The details of this test's homework: the newest, the first row of the list's "all" tab. */
    private HomeWorkDetailsActivity details(MyHomeWorkActivity list) throws Exception {
        // The homework just added is expected to be the first row of tab 0; if it is not, the id
        // check below fails.
        ItemHomeWorkDataBindingImpl row = row(page(list, 0).mBinding.recyclerView, 0);
        Intent details = tap(row.itemHomeWorkDataCl, HomeWorkDetailsActivity.class.getName());
        // The details screen is then built from that very intent.
        assertEquals(homeworkId, details.getLongExtra("MyUserHomeworkId", 0));
        return Robolectric.buildActivity(HomeWorkDetailsActivity.class, details).setup().get();
    }

    /** The edit screen (from the details' write button) with the pictures picked (as the picker returns them) and the text typed (none if empty). */
    private EditHomeWorkActivity editWith(MyHomeWorkActivity list, String text, int pictures) throws Exception {
        EditHomeWorkActivity edit = tap(details(list).mBinding.toWriteHomeWorkTv, EditHomeWorkActivity.class);
        // Waiting for the title in the title bar (item 1) makes sure the homework has loaded
        // before its picture grid is used.
        waitWithClock(() -> "读书笔记".equals(titleBarItem(edit.mBinding.editHomeWorkTb, 1).getText().toString()));
        ((ItemEditWorkImageBinding) row(edit.mBinding.editStudentWorkRv, 0)).itemEditWorkIv.performClick();
        // Tapping the first grid cell opens the image picker. Its intent is consumed here, so
        // later nextStarted calls do not see it.
        nextStarted("com.lzy.imagepicker.ui.ImageGridActivity");
        int[] sizes = new int[pictures];
        // Sizes count up from 1000, for example 1000, 1001 and 1002 for three pictures, so each
        // temporary file differs.
        for (int i = 0; i < pictures; i++) sizes[i] = 1000 + i;
        // The picked pictures are delivered straight to the edit screen with request code 100 and
        // ImagePicker's result code.
        edit.onActivityResult(100, ImagePicker.RESULT_CODE_ITEMS, picked(sizes));
        // Empty text leaves the field untouched, which lets a test build an answer made of
        // pictures only.
        if (!text.isEmpty()) edit.mBinding.editStudentEt.setText(text);
        return edit;
    }

    /**
     * The new homework must appear only under the not-handed-in tab. Its details must show the
     * teacher's text and two pictures with no answer, and an empty first answer must be refused.
     */
    @Test
    public void theListShowsEachStateAndARowOpensTheTeachersTaskWithItsPicturesAndNoAnswerYetWhichTheEditScreenRefusesEmpty() throws Exception {
        // openFromMineTab consumes the intent the mine entry started and builds the list from it.
        MyHomeWorkActivity list = openFromMineTab(R.id.mineStudyZuoyeLl, MyHomeWorkActivity.class).get();
        CommonNavigator tabs = (CommonNavigator) list.mBinding.tabIn.getNavigator();
        assertEquals("全部", ((TextView) tabs.getTitle(0)).getText().toString());
        assertEquals("未提交", ((TextView) tabs.getTitle(1)).getText().toString());
        assertEquals("已提交", ((TextView) tabs.getTitle(2)).getText().toString());
        assertTrue(lists(list, 1));
        assertTrue(!lists(list, 2));
        ItemHomeWorkDataBindingImpl row = row(page(list, 0).mBinding.recyclerView, 0);
        assertEquals("读书笔记", row.mboundView2.getText().toString());
        assertEquals("未提交", row.mboundView1.getText().toString());

        HomeWorkDetailsActivity details = details(list);
        waitWithClock(() -> details.mBinding.teacherWorkRv.getAdapter().getItemCount() == 2);
        assertEquals("读书笔记", details.mBinding.teacherWorkTitleTv.getText().toString());
        assertEquals("读《共产党宣言》并写笔记。", details.mBinding.teacherWorkContentTv.getText().toString());
        assertEquals(Backend.start().url() + "img/t2.png", details.getMViewModel().getTeacherPicList().get(1).getPicUrl());
        assertEquals("未提交", details.mBinding.teacherWorkTijiaoTv.getText().toString());
        // With no answer yet, the student grid is empty and the edit link is hidden.
        assertEquals(0, details.mBinding.studentWorkRv.getAdapter().getItemCount());
        assertFalse(details.mBinding.studentWorkToEditTv.isShown());

        // The intent is checked by class name first, then built by hand, so its homework id can be
        // asserted before the screen exists.
        Intent write = tap(details.mBinding.toWriteHomeWorkTv, EditHomeWorkActivity.class.getName());
        assertEquals(homeworkId, write.getLongExtra("MyUserHomeworkId", 0));
        // the edit screen shows the same task; a first answer with nothing written nor picked is refused
        EditHomeWorkActivity edit = Robolectric.buildActivity(EditHomeWorkActivity.class, write).setup().get();
        EditHomeWorkActivityBindingImpl task = (EditHomeWorkActivityBindingImpl) edit.mBinding;
        waitWithClock(() -> "读书笔记".equals(task.mboundView1.getText().toString()));
        assertEquals("读《共产党宣言》并写笔记。", task.mboundView2.getText().toString());
        // tapAndExpect resets toasts first, so this toast can only come from this tap.
        tapAndExpect(edit.mBinding.editSubmitHomeWorkTv, "请输入内容或添加图片");
        // A refused submit must leave the edit screen open.
        assertFalse(edit.isFinishing());
    }

    /**
     * Submits text with two pictures, then checks the stored answer, the list's new state and the
     * details. Editing the answer must keep its pictures while the text changes.
     */
    @Test
    public void anAnswerWithPickedPicturesReachesTheBackendAndTheListAndDetailsShowIt() throws Exception {
        ActivityController<MyHomeWorkActivity> opened = openFromMineTab(R.id.mineStudyZuoyeLl, MyHomeWorkActivity.class);
        EditHomeWorkActivity edit = editWith(opened.get(), "认真学习，做好笔记", 2);
        // The list is paused and stopped while the edit screen covers it, so restart() below plays
        // returning to it.
        opened.pause().stop();
        // The counter reads picked pictures over the limit, here 2 of 60.
        assertEquals("2/60", edit.mBinding.editStudentWorkIvCount.getText().toString());
        edit.mBinding.editSubmitHomeWorkTv.performClick();
        // The screen finishing marks the submit as done.
        waitWithClock(edit::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        JsonObject answer = Backend.start().answer("1001", "13800000001", homeworkId);
        assertEquals("认真学习，做好笔记", answer.get("content").getAsString());
        assertEquals(2, answer.getAsJsonArray("picUrlList").size());

        // back on the list, which shows the homework handed in
        MyHomeWorkActivity list = opened.restart().start().resume().get();
        MyHomeWorkListFragment all = page(list, 0);
        // Status 1 means handed in, the state that lists() expects for tab 2.
        waitWithClock(() -> all.mBinding.getVm().mList.get(0).getStatus() == 1);
        assertEquals("已提交", ((ItemHomeWorkDataBindingImpl) row(all.mBinding.recyclerView, 0)).mboundView1.getText().toString());
        assertTrue(lists(list, 2));
        HomeWorkDetailsActivity details = details(list);
        waitWithClock(() -> details.mBinding.studentWorkRv.getAdapter().getItemCount() == 2);
        assertEquals("已提交", details.mBinding.teacherWorkTijiaoTv.getText().toString());
        // The details show the picture URLs the Backend stored, not the local temporary paths.
        assertEquals(answer.getAsJsonArray("picUrlList").get(0).getAsString(),
                details.getMViewModel().getStudentPicList().get(0).getPicUrl());
        assertTrue(details.mBinding.studentWorkToEditTv.isShown());

        // 编辑 shows the answer with its pictures, which a changed text keeps
        EditHomeWorkActivity again = tap(details.mBinding.studentWorkToEditTv, EditHomeWorkActivity.class);
        // The saved answer is loaded into the field asynchronously.
        waitWithClock(() -> "认真学习，做好笔记".contentEquals(again.mBinding.editStudentEt.getText()));
        assertEquals("2/60", again.mBinding.editStudentWorkIvCount.getText().toString());
        // append keeps the loaded text, so only the text changes and the loaded pictures stay.
        again.mBinding.editStudentEt.append("，联系实际。");
        again.mBinding.editSubmitHomeWorkTv.performClick();
        waitWithClock(again::isFinishing);
        JsonObject edited = Backend.start().answer("1001", "13800000001", homeworkId);
        assertEquals("认真学习，做好笔记，联系实际。", edited.get("content").getAsString());
        // The picture list must equal the first answer's list exactly.
        assertEquals(answer.getAsJsonArray("picUrlList"), edited.getAsJsonArray("picUrlList"));
    }

    /**
     * Picks three pictures and opens the viewer on the second one. Deleting it there must shrink
     * the edit screen's grid, and a submit with no text must store only the remaining two
     * pictures.
     */
    @Test
    public void theViewerShowsThePicturesGivenAndDeletingOneTakesItOutOfTheAnswerOfPicturesOnly() throws Exception {
        MyHomeWorkActivity list = openFromMineTab(R.id.mineStudyZuoyeLl, MyHomeWorkActivity.class).get();
        EditHomeWorkActivity edit = editWith(list, "", 3);
        // The third picture's path is kept, because deleting the second must move it up to
        // position 1.
        String kept = ((ItemEditWorkImageBinding) row(edit.mBinding.editStudentWorkRv, 2)).getItem().path;
        ((ItemEditWorkImageBinding) row(edit.mBinding.editStudentWorkRv, 1)).itemEditWorkIv.performClick();
        // The viewer opens on the tapped second picture, hence 2/3.
        ShowPicListActivity viewer = started(ShowPicListActivity.class);
        assertEquals(3, viewer.mBinding.viewpager.getAdapter().getCount());
        assertEquals("2/3", viewer.mBinding.showPicTitleTv.getText().toString());
        assertEquals(View.VISIBLE, viewer.mBinding.showPicTitleDelIv.getVisibility());

        viewer.mBinding.showPicTitleDelIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the delete, the viewer's count drops from 3 to 2 and it stays on the second
        // position.
        assertEquals("2/2", viewer.mBinding.showPicTitleTv.getText().toString());
        // The viewer's delete has reached the edit screen, whose counter now shows two pictures.
        assertEquals("2/60", edit.mBinding.editStudentWorkIvCount.getText().toString());
        assertEquals(kept, ((ItemEditWorkImageBinding) row(edit.mBinding.editStudentWorkRv, 1)).getItem().path);
        // Position 2 now holds an item with no picture path.
        assertNull(((ItemEditWorkImageBinding) row(edit.mBinding.editStudentWorkRv, 2)).getItem().path);

        // submitted with nothing typed, the answer is the two pictures, which the details show
        edit.mBinding.editSubmitHomeWorkTv.performClick();
        waitWithClock(edit::isFinishing);
        JsonObject answer = Backend.start().answer("1001", "13800000001", homeworkId);
        // The Backend stores an empty content string rather than leaving the field out.
        assertEquals("", answer.get("content").getAsString());
        assertEquals(2, answer.getAsJsonArray("picUrlList").size());
        HomeWorkDetailsActivity details = details(list);
        // The details list both remaining pictures of the answer.
        waitWithClock(() -> details.mBinding.studentWorkRv.getAdapter().getItemCount() == 2);
    }
}
