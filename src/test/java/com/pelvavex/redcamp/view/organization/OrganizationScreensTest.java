package com.pelvavex.redcamp.view.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.DangOrganizationEditActivityBindingImpl;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.login.RegisterScreenTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The user's party organisation against the backend (DangOrganizationShowActivity is in the
 * manifest; no screen of the app opens it): shown, its text edited (an empty text refused) and
 * shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrganizationScreensTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    private static View rightItem(View titleBar) {
        return ((ViewGroup) titleBar).getChildAt(3);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theOrganisationIsShownEditedAndShownAgain() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        assertTrue(users.login("1001", "13800000001", "123456").blockingGet().isSuccess());   // of 第一党支部
        DangOrganizationShowActivity show = Robolectric.buildActivity(DangOrganizationShowActivity.class).setup().get();
        RegisterScreenTest.waitFor(() -> text(show.mBinding.dangOrganInfoTitle).equals("第一党支部"));
        assertTrue(text(show.mBinding.dangOrganInfoContent).startsWith("第一党支部是基层党组织"));

        rightItem(show.mBinding.titleBar).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(show).getNextStartedActivityForResult();
        DangOrganizationEditActivity editor = Robolectric.buildActivity(DangOrganizationEditActivity.class, edit.intent).setup().get();
        TextView field = ((DangOrganizationEditActivityBindingImpl) editor.mBinding).mboundView1;
        RegisterScreenTest.waitFor(() -> text(field).startsWith("第一党支部是基层党组织"));
        field.setText("");
        rightItem(editor.mBinding.titleBar).performClick();
        RegisterScreenTest.waitFor(() -> "请输入组织介绍".equals(ShadowToast.getTextOfLatestToast()));   // the backend's refusal
        field.setText("第一党支部有党员二十名，每月开展主题党日。");
        rightItem(editor.mBinding.titleBar).performClick();
        RegisterScreenTest.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(show).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
        RegisterScreenTest.waitFor(() -> text(show.mBinding.dangOrganInfoContent).equals("第一党支部有党员二十名，每月开展主题党日。"));
    }
}
