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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemDynamicListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBinding;
import com.pelvavex.redcamp.databinding.PushDynamicActivityBindingImpl;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.main.MainActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** The home tab's 动态: the dynamic tabs and their rows, and posting a dynamic with a picture to a picked tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DynamicScreensTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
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

    private static <T extends androidx.databinding.ViewDataBinding> T row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    /** The list of the pager's current page. */
    private static RecyclerView page(DynamicListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicTabFragment && f.isResumed()) return ((DynamicTabFragment) f).mBinding.recyclerView;
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void dynamicsOpenFromTheHomeTabAndAPostedOneShowsInItsTab() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        home.mBinding.homeDtLl.performClick();
        DynamicListActivity dynamics = Robolectric.buildActivity(DynamicListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        CommonNavigator tabs = (CommonNavigator) dynamics.mBinding.dynamicListTab.getNavigator();
        waitFor(() -> tabs.getTitle(1) != null);
        assertEquals("支部动态", ((TextView) tabs.getTitle(0)).getText().toString());
        waitFor(() -> page(dynamics).getChildCount() == 1);
        ItemDynamicListBindingImpl seeded = row(page(dynamics), 0);
        assertEquals("第一党支部开展主题党日活动", seeded.mboundView2.getText().toString());
        assertEquals("已采纳", seeded.mboundView5.getText().toString());
        seeded.getRoot().performClick();   // the dynamic's web page
        Intent web = shadowOf(dynamics).getNextStartedActivity();
        assertEquals("com.pelvavex.redcamp.view.web.FullWebActivity", web.getComponent().getClassName());
        assertTrue(web.getStringExtra("intent_extra_normal").startsWith(Backend.start().url() + "h5/dynamic?id="));

        dynamics.mBinding.dynamicListAddTv.performClick();
        ShadowActivity.IntentForResult toPush = shadowOf(dynamics).getNextStartedActivityForResult();
        PushDynamicActivity push = Robolectric.buildActivity(PushDynamicActivity.class, toPush.intent).setup().get();
        PushDynamicActivityBindingImpl form = (PushDynamicActivityBindingImpl) push.mBinding;
        waitFor(() -> "支部动态".contentEquals(form.pushDynamicTabTv.getText()));
        View publish = form.titleBar.getChildAt(3);
        publish.performClick();   // no title or text: refused before any request
        assertEquals("请输入标题和内容", ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());

        form.pushDynamicTabTv.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("工作动态", form.pushDynamicTabTv.getText().toString());
        ((ItemEditWorkImageBinding) row(form.recyclerView, 0)).itemEditWorkIv.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(push).getNextStartedActivityForResult();
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", pick.intent.getComponent().getClassName());
        File picture = File.createTempFile("dynamic", ".jpg");
        Files.write(picture.toPath(), new byte[2048]);
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(push).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        form.mboundView1.setText("青年党员志愿服务");
        form.mboundView3.setText("走进社区开展志愿服务。");
        publish.performClick();
        waitFor(push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject posted = Backend.start().dynamics("1001").asList().stream().map(e -> e.getAsJsonObject())
                .filter(d -> d.get("title").getAsString().equals("青年党员志愿服务")).findFirst().get();
        assertEquals(1, posted.getAsJsonArray("photos").size());

        // back on the list, the tab it went to (not shown yet) reloads, and shows it
        assertEquals(Activity.RESULT_OK, shadowOf(push).getResultCode());
        DynamicTabFragment second = (DynamicTabFragment) dynamics.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicTabFragment && !f.isResumed()).findFirst().get();
        assertEquals(0, second.mBinding.recyclerView.getAdapter().getItemCount());
        shadowOf(dynamics).receiveResult(toPush.intent, Activity.RESULT_OK, null);
        waitFor(() -> second.mBinding.recyclerView.getAdapter().getItemCount() == 1);
        ((TextView) tabs.getTitle(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ItemDynamicListBindingImpl mine = row(page(dynamics), 0);
        assertEquals("青年党员志愿服务", mine.mboundView2.getText().toString());
        assertEquals("未采纳", mine.mboundView5.getText().toString());
        assertEquals("第一党支部", mine.itemDynamicListNameTv.getText().toString());
    }
}
