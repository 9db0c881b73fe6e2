package com.pelvavex.redcamp.view.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ActivityDetailActivityBindingImpl;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.activities.ActivityDetailActivity;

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

import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** Codes read by the scanner open what they name: an activity's details (with its sign-up), or a web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ScanScreensTest {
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

    private static Intent scan(String code, String opens) {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess(code);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(opens, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void anActivityCodeOpensItsDetailsWhichSignTheUserUp() throws Exception {
        long now = System.currentTimeMillis();
        String id = Backend.start().addActivity("1001", "支部读书会", "学习活动", "三楼会议室", now + 3600000L, now + 7200000L)
                .get("id").getAsString();
        Intent next = scan("header=activity&type=0&id=" + id, ActivityDetailActivity.class.getName());

        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, next).setup().get();
        ActivityDetailActivityBindingImpl b = (ActivityDetailActivityBindingImpl) detail.mBinding;
        waitFor(() -> "支部读书会".equals(b.mboundView1.getText().toString()));
        assertEquals("活动地点：三楼会议室", b.mboundView5.getText().toString());
        assertEquals("立即报名", b.bottomBtn.getText().toString());

        b.bottomBtn.performClick();
        waitFor(() -> "已报名".equals(b.bottomBtn.getText().toString()));
        assertEquals("报名人数：1", b.mboundView6.getText().toString());
    }

    @Test
    public void aQuestionnaireCodeOpensItsPage() {
        Intent next = scan("header=questionnaire&id=7", "com.pelvavex.redcamp.view.web.FullWebActivity");
        assertEquals(ApiKt.getURL_ACTIVITY_WEN_JUAN() + "id=7", next.getStringExtra("intent_extra_normal"));
    }
}
