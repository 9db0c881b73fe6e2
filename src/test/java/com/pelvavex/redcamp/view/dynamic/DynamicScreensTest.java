/*
 * Follows the 动态 screens from the home tab. The test checks the first tab's seeded row and the web
 * page that row opens. It then opens the post form, which refuses an empty post, takes a tab from
 * a dialog and a picture from the image picker, and publishes. The backend stores the new dynamic
 * under company 1001 with one photo. The post form's result is passed to the list by hand, and the
 * second tab, which was never shown, must reload and then list the new dynamic with its branch and
 * status.
 */
package com.pelvavex.redcamp.view.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemDynamicListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBinding;
import com.pelvavex.redcamp.databinding.PushDynamicActivityBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.web.FullWebActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The home tab's 动态: the dynamic tabs and their rows, and posting a dynamic with a picture to a picked tab. */
public class DynamicScreensTest extends UserSteps {
    @Test
    public void dynamicsOpenFromTheHomeTabAndAPostedOneShowsInItsTab() throws Exception {
        logIn();
        DynamicListActivity dynamics = tap(homeTab(main()).mBinding.homeDtLl, DynamicListActivity.class);

        CommonNavigator tabs = (CommonNavigator) dynamics.mBinding.dynamicListTab.getNavigator();
        // Tab titles come from the backend; the test goes on once a second title exists.
        waitFor(() -> tabs.getTitle(1) != null);
        assertEquals("支部动态", ((TextView) tabs.getTitle(0)).getText().toString());
        waitFor(() -> shown(dynamics, DynamicTabFragment.class).mBinding.recyclerView.getChildCount() == 1);
        ItemDynamicListBindingImpl seeded = row(shown(dynamics, DynamicTabFragment.class).mBinding.recyclerView, 0);
        assertEquals("第一党支部开展主题党日活动", seeded.mboundView2.getText().toString());
        assertEquals("已采纳", seeded.mboundView5.getText().toString());
        Intent web = tap(seeded.getRoot(), FullWebActivity.class.getName());   // the dynamic's web page
        // The page address travels in the intent_extra_normal extra and points at the backend's
        // h5/dynamic page with the dynamic's id.
        assertTrue(web.getStringExtra("intent_extra_normal").startsWith(Backend.start().url() + "h5/dynamic?id="));
        Robolectric.buildActivity(FullWebActivity.class, web).setup().destroy();   // back from the page: it closes without a throw

        dynamics.mBinding.dynamicListAddTv.performClick();
        // The post form is started for a result, so the list can reload its tabs when it comes
        // back.
        ShadowActivity.IntentForResult toPush = shadowOf(dynamics).getNextStartedActivityForResult();
        PushDynamicActivity push = Robolectric.buildActivity(PushDynamicActivity.class, toPush.intent).setup().get();
        PushDynamicActivityBindingImpl form = (PushDynamicActivityBindingImpl) push.mBinding;
        // The form starts on the tab the list was showing.
        waitFor(() -> "支部动态".contentEquals(form.pushDynamicTabTv.getText()));
        View publish = titleBarItem(form.titleBar, 3);
        publish.performClick();   // no title or text: refused before any request
        assertEquals("请输入标题和内容", ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());

        form.pushDynamicTabTv.performClick();
        // Item 1 of the tab dialog is 工作动态, the second tab.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("工作动态", form.pushDynamicTabTv.getText().toString());
        ((ItemEditWorkImageBinding) row(form.recyclerView, 0)).itemEditWorkIv.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(push).getNextStartedActivityForResult();
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", pick.intent.getComponent().getClassName());
        // The picker's result data is fed back with RESULT_CODE_ITEMS, so the form holds one
        // picture when it publishes.
        shadowOf(push).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, picked(2048));
        form.mboundView1.setText("青年党员志愿服务");
        form.mboundView3.setText("走进社区开展志愿服务。");
        publish.performClick();
        waitFor(push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The backend's stored dynamics of company 1001 are searched by title; get() fails the
        // test if the post is missing.
        JsonObject posted = Backend.start().dynamics("1001").asList().stream().map(e -> e.getAsJsonObject())
                .filter(d -> d.get("title").getAsString().equals("青年党员志愿服务")).findFirst().get();
        assertEquals(1, posted.getAsJsonArray("photos").size());

        // back on the list, the tab it went to (not shown yet) reloads, and shows it
        assertEquals(Activity.RESULT_OK, shadowOf(push).getResultCode());
        // The second tab's fragment is a DynamicTabFragment that is not resumed, because the first
        // tab is the one showing.
        DynamicTabFragment second = (DynamicTabFragment) dynamics.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicTabFragment && !f.isResumed()).findFirst().get();
        // Before the result arrives, that tab has no rows, so the reload below is what fills it.
        assertEquals(0, second.mBinding.recyclerView.getAdapter().getItemCount());
        shadowOf(dynamics).receiveResult(toPush.intent, Activity.RESULT_OK, null);
        waitFor(() -> second.mBinding.recyclerView.getAdapter().getItemCount() == 1);
        ((TextView) tabs.getTitle(1)).performClick();
        // Idling the main looper runs the tab switch, so shown() then returns the second tab's
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ItemDynamicListBindingImpl mine = row(shown(dynamics, DynamicTabFragment.class).mBinding.recyclerView, 0);
        assertEquals("青年党员志愿服务", mine.mboundView2.getText().toString());
        // A new post shows 未采纳 until it is accepted, next to the poster's branch name.
        assertEquals("未采纳", mine.mboundView5.getText().toString());
        assertEquals("第一党支部", mine.itemDynamicListNameTv.getText().toString());
    }
}
