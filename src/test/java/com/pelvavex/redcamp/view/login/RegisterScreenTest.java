package com.pelvavex.redcamp.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.RegisterActivityBindingImpl;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LoginInfo;
import com.pelvavex.redcamp.model.repo.UserRepo;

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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** Signing up through the register screen, its fields typed and chosen with the pickers, then logging in with the new account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RegisterScreenTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the field (again, until its data has come) and picks the given choice of each wheel the picker shows. */
    private static void pick(RegisterActivity activity, int fieldId, int... choices) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> {
            activity.findViewById(fieldId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        for (int choice : choices) {
            AlertDialog wheel = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(wheel).clickOnItem(choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static RegisterActivityBindingImpl binding(RegisterActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Opens the register screen, types the phone and the name, has the code sent and picks each
     * field: 男, 蒙古族, born 80 years ago on 1 July, joined 20 years ago on 1 January, 第一党支部,
     * 科级, 中共党员, the post 党员; the agreement is left unticked.
     */
    public static RegisterActivity fillIn(String phone, String name) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        binding(activity).mboundView5.setText(phone);
        binding(activity).mboundView7.setText(name);
        activity.findViewById(R.id.registerCodeTv).performClick();
        waitFor(() -> Backend.start().sentCode(phone) != null);
        pick(activity, R.id.registerSexTv, 0);
        pick(activity, R.id.registerMinZuTv, 1);
        pick(activity, R.id.registerBirthdayTv, 0, 6, 0);
        pick(activity, R.id.registerRuDangTv, 60, 0, 0);
        pick(activity, R.id.registerZuZhiTv, 0);
        pick(activity, R.id.registerXingZhengTv, 1);
        pick(activity, R.id.registerMianMaoTv, 0);
        pick(activity, R.id.registerGangWeiTv, 2);    // of that organisation
        return activity;
    }

    private static void submitAndExpect(RegisterActivity activity, String toast) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(R.id.registerSubmitTv).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithThePickedFieldsAndLogsIn() throws Exception {
        String phone = "13900000009";
        RegisterActivity activity = fillIn(phone, "王五");
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertEquals((year - 80) + "-07-01", ((android.widget.TextView) activity.findViewById(R.id.registerBirthdayTv)).getText().toString());
        assertEquals("党员", ((android.widget.TextView) activity.findViewById(R.id.registerGangWeiTv)).getText().toString());
        View submit = activity.findViewById(R.id.registerSubmitTv);
        assertEquals(false, submit.isEnabled());     // not until the agreement is ticked
        activity.findViewById(R.id.registerArgueIv).performClick();
        assertTrue(submit.isEnabled());

        binding(activity).mboundView6.setText("123456");
        submitAndExpect(activity, "密码格式不正确");  // letters and digits both needed
        binding(activity).mboundView6.setText("abc123");
        binding(activity).mboundView16.setText("x");
        submitAndExpect(activity, "验证码错误");      // the backend's refusal
        binding(activity).mboundView16.setText(Backend.start().sentCode(phone));
        submit.performClick();
        waitFor(() -> binding(activity).getVm().isRegisterSuccess().get());

        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        BaseJson<LoginInfo> login = users.login("3333", phone, "abc123").blockingGet();
        assertTrue(login.isSuccess());
        assertEquals("王五", login.getData().getUserInfo().getNickName());
    }
}
