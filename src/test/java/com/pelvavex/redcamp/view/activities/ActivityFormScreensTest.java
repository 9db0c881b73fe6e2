/*
 * Goes from the activities list to the publish form and fills its text fields. It chooses the
 * category, date and times through the pickers and adds a picture through the image picker. It
 * deletes the picture in the preview, checks each refusal toast, then adds the picture again and
 * publishes. The test then checks the stored record and waits for it in the list. From my
 * activities it opens the edit screen, which must load the saved values and save a changed name
 * back to the backend.
 */
package com.pelvavex.redcamp.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ItemMyActivitiesBinding;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.Test;

import java.util.Calendar;

/** The activity list's form: publishing an activity with the pickers' choices and a picture; my activities edit it. */
public class ActivityFormScreensTest extends UserSteps {
    @Test
    public void theListsFormPublishesAnActivityWhichMyActivitiesEdit() throws Exception {
        logIn();
        homeTab(main()).mBinding.homeHdbmLl.performClick();
        ActivitiesActivity activities = started(ActivitiesActivity.class);
        titleBarItem(activities.mBinding.titleBar, 3).performClick();   // 发布活动
        CreateActivitiesActivity create = started(CreateActivitiesActivity.class);
        CreateActiviesActivityBindingImpl b = (CreateActiviesActivityBindingImpl) create.mBinding;
        // Create and edit share one binding class, and only the title bar text tells them apart.
        assertEquals("发布活动 发布", titleBarItem(b.titleBar, 1).getText() + " " + titleBarItem(b.titleBar, 3).getText());
        b.mboundView1.setText("重温入党誓词");
        b.mboundView5.setText("党员活动室");
        b.mboundView8.setText("全体党员参加");
        pick(b.cateLl, 0);                  // 主题党日 ("全部" is left out)
        pick(b.dateLl, 1, 6, 0);            // next year, July, 1st
        pick(b.startTv, 9, 0);
        // The picker accepts an end equal to the start. The refusal shows only on publish, once
        // the picture check has passed.
        pick(b.endTv, 9, 0);                // 09:00 again: refused
        // Offset 1 in the year column is next year, so the date must read that year, July 1st.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(b.mboundView2.getText().toString().startsWith(year + "-07-01 "));

        RecyclerView grid = b.recyclerView;
        // The grid is measured and laid out by hand so its view holders exist and can be tapped.
        // Position 0 holds the add item.
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 400);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        // Answers the request started by the add item with the image picker's items result code.
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(asked, ImagePicker.RESULT_CODE_ITEMS, picked(3));
        // the picture deleted in the preview leaves the form, which then has none to publish
        ImagePreviewDelActivity preview = tap(rowView(grid, 0).findViewById(R.id.iv_img), ImagePreviewDelActivity.class);
        withText(preview.getWindow().getDecorView(), "删除 1/1").performClick();
        // The preview's result code and intent are delivered to the form by hand.
        shadowOf(create).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        tapAndExpect(titleBarItem(b.titleBar, 3), "信息不完整，请检查并修改");
        rowView(grid, 0).findViewById(R.id.iv_img).performClick();     // the add item: picked again
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS, picked(3));

        // With the picture back, publish stops at the times, because 09:00 to 09:00 is not later.
        tapAndExpect(titleBarItem(b.titleBar, 3), "结束时间得大于开始时间");
        // 09:00 to 11:30 is 150 minutes, which is the span checked on the saved record below.
        pick(b.endTv, 11, 30);
        tapAndExpect(titleBarItem(b.titleBar, 3), "发布成功");
        // The last activity of company 1001 is the one just published.
        JsonObject saved = Backend.start().activities("1001").get(Backend.start().activities("1001").size() - 1).getAsJsonObject();
        assertEquals("主题党日", saved.get("categoryName").getAsString());
        assertEquals(150 * 60000L, saved.get("endTime").getAsLong() - saved.get("startTime").getAsLong());
        // the list ("全部") reloads with it
        waitFor(() -> row(shown(activities, ActivitiesListFragment.class).mBinding.recyclerView, "重温入党誓词") != null);

        titleBarItem(activities.mBinding.titleBar, 2).performClick();   // 我的活动
        MyActivitiesActivity mine = started(MyActivitiesActivity.class);
        waitFor(() -> row(mine.mBinding.recyclerView, "重温入党誓词") != null);
        ItemMyActivitiesBinding mineRow = DataBindingUtil.getBinding(row(mine.mBinding.recyclerView, "重温入党誓词"));
        mineRow.firstTv.performClick();   // 编辑
        EditActivitiesActivity edit = started(EditActivitiesActivity.class);
        CreateActiviesActivityBindingImpl eb = (CreateActiviesActivityBindingImpl) edit.mBinding;
        assertEquals("编辑活动 保存", titleBarItem(eb.titleBar, 1).getText() + " " + titleBarItem(eb.titleBar, 3).getText());
        waitFor(() -> "重温入党誓词".equals(eb.mboundView1.getText().toString()));
        // The edit screen must reload the end time chosen on the form.
        assertEquals("11:30", eb.endTv.getText().toString());
        eb.mboundView1.setText("重温入党誓词（改）");
        tapAndExpect(titleBarItem(eb.titleBar, 3), "编辑成功");
        // The last activity's name must now be the changed one.
        assertEquals("重温入党誓词（改）", Backend.start().activities("1001").get(Backend.start().activities("1001").size() - 1).getAsJsonObject().get("name").getAsString());
        waitFor(() -> row(mine.mBinding.recyclerView, "重温入党誓词（改）") != null);
    }
}
