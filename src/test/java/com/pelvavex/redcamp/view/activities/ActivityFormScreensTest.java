package com.pelvavex.redcamp.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBinding;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** Publishing an activity with the pickers' choices and a picture, then editing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ActivityFormScreensTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @Before
    public void logIn() {
        GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null)
                .login("1001", "13800000001", "123456").blockingGet();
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

    private static void pick(android.view.View field, int... choices) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> {
            field.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        for (int choice : choices) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static CreateActiviesActivityBinding binding(android.app.Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void submitAndExpect(CreateActiviesActivityBinding b, String toast) throws InterruptedException {
        ShadowToast.reset();
        ((ViewGroup) b.titleBar).getChildAt(3).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishesAnActivityAndEditsIt() throws Exception {
        CreateActivitiesActivity create = Robolectric.buildActivity(CreateActivitiesActivity.class).setup().get();
        CreateActiviesActivityBinding b = binding(create);
        CreateActivitiesViewModel vm = b.getVm();
        vm.getMInfo().get().getTitle().set("重温入党誓词");
        vm.getMInfo().get().getAddress().set("党员活动室");
        vm.getMInfo().get().getDes().set("全体党员参加");
        pick(b.cateLl, 0);                  // 主题党日 ("全部" is left out)
        pick(b.dateLl, 1, 6, 0);            // next year, July, 1st
        pick(b.startTv, 9, 0);
        pick(b.endTv, 9, 0);                // 09:00 again: refused
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(vm.getMInfo().get().getDate().get().startsWith(year + "-07-01 "));

        RecyclerView grid = b.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 400);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("activity", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(create).receiveResult(asked, 1004, new Intent().putExtra("extra_result_items", picked));

        submitAndExpect(b, "结束时间得大于开始时间");
        pick(b.endTv, 11, 30);
        submitAndExpect(b, "发布成功");
        JsonObject saved = Backend.start().activities("1001").get(Backend.start().activities("1001").size() - 1).getAsJsonObject();
        assertEquals("主题党日", saved.get("categoryName").getAsString());
        assertEquals(150 * 60000L, saved.get("endTime").getAsLong() - saved.get("startTime").getAsLong());

        EditActivitiesActivity edit = Robolectric.buildActivity(EditActivitiesActivity.class,
                new Intent().putExtra("intent_extra_from", saved.get("id").getAsString())).setup().get();
        CreateActiviesActivityBinding eb = binding(edit);
        waitFor(() -> "重温入党誓词".equals(eb.getVm().getMInfo().get().getTitle().get()));
        assertEquals("11:30", ((TextView) eb.endTv).getText().toString());
        eb.getVm().getMInfo().get().getTitle().set("重温入党誓词（改）");
        submitAndExpect(eb, "编辑成功");
        assertEquals("重温入党誓词（改）", Backend.start().activities("1001").get(Backend.start().activities("1001").size() - 1).getAsJsonObject().get("name").getAsString());
    }
}
