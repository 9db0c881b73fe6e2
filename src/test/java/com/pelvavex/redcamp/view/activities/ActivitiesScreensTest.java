/*
 * Runs two scenarios in the app against the backend replacement. The UserSteps helpers log in,
 * reach the home tab and poll screens until their data arrives. The first scenario seeds an
 * upcoming and an ended activity, filters them by category, signs up from the details screen and
 * waits for the list row to reflect it. The second signs a new user up through GrowRepo and
 * follows the title bar to the sign-ups list and the code screen. It then decodes the QR picture
 * with ZXing and feeds the text to the scanner. This includes a sign-in code and one for an
 * activity the user never joined.
 */
package com.pelvavex.redcamp.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ActivitiesCodeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivityDetailActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ItemAttendActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemNewActivitiesBindingImpl;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.scan.ScanActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 活动报名 on the home tab: the activities by category, an activity's details and sign-up, the
 * signed-up ones and their codes, which the scanner reads back into the activity's details.
 */
public class ActivitiesScreensTest extends UserSteps {
    /**
     * Adds an activity for company 1001 that starts startsIn ms from now and lasts 3600000 ms (one
     * hour), then returns its backend id. A negative startsIn gives one that is already over.
     */
    private static String addActivity(String name, long startsIn) {
        long now = System.currentTimeMillis();
        return Backend.start().addActivity("1001", name, "志愿服务", "社区服务中心", now + startsIn, now + startsIn + 3600000L)
                .get("id").getAsString();
    }

    @Test
    public void aCategorysActivityOpensItsDetailsWhoseSignUpShowsInTheList() throws Exception {
        // One day ahead gives an open activity and two days back an ended one, so the list shows
        // both button states.
        addActivity("社区清洁志愿服务", 86400000L);
        addActivity("往期义务植树", -2 * 86400000L);
        logIn();
        HomeFragment home = homeTab(main());
        home.mBinding.homeHdbmLl.performClick();
        ActivitiesActivity activities = started(ActivitiesActivity.class);
        CommonNavigator tabs = (CommonNavigator) activities.mBinding.tabIn.getNavigator();
        // The tabs are loaded asynchronously. Waiting for title 3 means at least four exist, with
        // index 0 being the all tab.
        waitFor(() -> tabs.getTitle(3) != null);
        assertEquals("全部", ((TextView) tabs.getTitle(0)).getText().toString());
        tabs.getTitle(2).performClick();    // 志愿服务
        // The fragment for the chosen tab is polled along with its row, because either may appear
        // only after loading.
        waitFor(() -> shown(activities, ActivitiesListFragment.class) != null
                && row(shown(activities, ActivitiesListFragment.class).mBinding.recyclerView, "社区清洁志愿服务") != null);
        ActivitiesListFragment list = shown(activities, ActivitiesListFragment.class);
        ItemNewActivitiesBindingImpl item = DataBindingUtil.getBinding(row(list.mBinding.recyclerView, "社区清洁志愿服务"));
        assertEquals("立即报名", item.mboundView6.getText().toString());
        // No one has signed up yet, so the count reads 0.
        assertEquals("报名人数：0", item.itemActivityPeopleNum.getText().toString());
        ItemNewActivitiesBindingImpl ended = DataBindingUtil.getBinding(row(list.mBinding.recyclerView, "往期义务植树"));
        assertEquals("已结束", ended.mboundView6.getText().toString());

        item.itemActivityCl.performClick();
        ActivityDetailActivity detail = started(ActivityDetailActivity.class);
        ActivityDetailActivityBindingImpl b = (ActivityDetailActivityBindingImpl) detail.mBinding;
        waitFor(() -> "社区清洁志愿服务".equals(b.mboundView1.getText().toString()));
        assertEquals("活动地点：社区服务中心", b.mboundView5.getText().toString());
        assertEquals("立即报名", b.bottomBtn.getText().toString());
        b.bottomBtn.performClick();
        // Sign-up goes to the backend, and the button and the count change only once its answer
        // arrives.
        waitFor(() -> "已报名".equals(b.bottomBtn.getText().toString()));
        assertEquals("报名人数：1", b.mboundView6.getText().toString());
        // The list screen left behind must pick up the sign-up, so its row's binding is read again
        // on every poll instead of being kept.
        waitFor(() -> {
            ItemNewActivitiesBindingImpl signed = DataBindingUtil.getBinding(row(list.mBinding.recyclerView, "社区清洁志愿服务"));
            return "已报名".equals(signed.mboundView6.getText().toString())
                    && "报名人数：1".equals(signed.itemActivityPeopleNum.getText().toString());
        });
    }

    @Test
    public void aSignedUpActivityShowsItsCodeWhichTheScannerReadsBack() throws Exception {
        String id = addActivity("敬老院慰问活动", 86400000L);
        // A new user with no sign-ups, so the attend list and its count of 1 come only from this
        // test's registration.
        JsonObject user = Backend.start().addUser("1001", "13800000041", "123456", "李四", 1);
        logIn("1001", "13800000041", "123456");
        HomeFragment home = homeTab(main());
        // Signs up through the repo instead of the details screen. blockingGet waits for the
        // backend's answer.
        koin(GrowRepo.class).registerActivity(id).blockingGet();
        home.mBinding.homeHdbmLl.performClick();
        ActivitiesActivity activities = started(ActivitiesActivity.class);
        titleBarItem(activities.mBinding.titleBar, 2).performClick();   // 我的活动
        MyActivitiesActivity mine = started(MyActivitiesActivity.class);
        titleBarItem(mine.mBinding.titleBar, 3).performClick();         // 我的报名
        AttendActivity attend = started(AttendActivity.class);
        waitFor(() -> row(attend.mBinding.recyclerView, "敬老院慰问活动") != null);
        ItemAttendActivitiesBindingImpl item = DataBindingUtil.getBinding(row(attend.mBinding.recyclerView, "敬老院慰问活动"));
        assertEquals("活动地点：社区服务中心", item.addressTv.getText().toString());
        assertEquals("已报名", item.stateTv.getText().toString());
        assertEquals("1人报名", item.mboundView6.getText().toString());

        item.activityCl.performClick();
        ActivitiesCodeActivity code = started(ActivitiesCodeActivity.class);
        ActivitiesCodeActivityBindingImpl b = (ActivitiesCodeActivityBindingImpl) code.mBinding;
        waitFor(() -> "活动标题：敬老院慰问活动".equals(b.mboundView1.getText().toString()));
        assertEquals("活动地点：社区服务中心", b.mboundView3.getText().toString());
        // The shown QR bitmap is read pixel by pixel and decoded with ZXing, so the scanner gets
        // exactly what the code screen encoded.
        Bitmap picture = ((BitmapDrawable) b.codeIv.getDrawable()).getBitmap();
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);   // so the scanner asks nothing
        home.mBinding.homeScanIv.performClick();
        ScanActivity scanner = started(ScanActivity.class);
        assertEquals("扫一扫 相册", titleBarItem(scanner.mBinding.titleBar, 1).getText() + " " + titleBarItem(scanner.mBinding.titleBar, 3).getText());
        // The scan result is handed over directly instead of coming from a camera frame.
        scanner.onScanQRCodeSuccess(read);
        Intent next = nextStarted(ActivityDetailActivity.class.getName());
        assertEquals(id, next.getStringExtra("intent_extra_from"));
        // a code whose parameters end in '&' opens the same details
        scanner.onScanQRCodeSuccess(read + "&");
        assertEquals(id, nextStarted(ActivityDetailActivity.class.getName()).getStringExtra("intent_extra_from"));

        // a sign-in code (type 1) signs the signed-up user in, then opens the details; one not signed up for is refused
        scanner.onScanQRCodeSuccess("header=activity&type=1&id=" + id);
        assertEquals(id, nextStarted(ActivityDetailActivity.class.getName()).getStringExtra("intent_extra_from"));
        // The last activity is the one this test added. Its signedIn list must hold the new user's
        // id.
        JsonArray all = Backend.start().activities("1001");
        assertTrue(all.get(all.size() - 1).getAsJsonObject().getAsJsonArray("signedIn").contains(user.get("id")));
        // Clears earlier toasts so the wait below sees only the refusal.
        ShadowToast.reset();
        scanner.onScanQRCodeSuccess("header=activity&type=1&id=" + addActivity("党史知识讲座", 86400000L));
        waitFor(() -> "未报名该活动".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
