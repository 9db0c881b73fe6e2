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
import com.pelvavex.redcamp.databinding.RegisterActivityBinding;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LoginInfo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel;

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

/** Signing up through the register screen, its fields chosen with the pickers, then logging in with the new account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RegisterScreenTest {
    private RegisterActivity activity;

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

    /** Taps the field (again, until its data has come) and picks the given choice of each wheel the picker shows. */
    private void pick(int fieldId, int... choices) throws InterruptedException {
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

    private void submitAndExpect(String toast) throws InterruptedException {
        ShadowToast.reset();
        activity.findViewById(R.id.registerSubmitTv).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithThePickedFieldsAndLogsIn() throws Exception {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterActivityBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        RegisterViewModel vm = binding.getVm();
        String phone = "13900000009";
        vm.getRegisterTel().set(phone);
        vm.getRegisterName().set("王五");
        activity.findViewById(R.id.registerCodeTv).performClick();
        waitFor(() -> Backend.start().sentCode(phone) != null);

        pick(R.id.registerSexTv, 0);                 // 男
        pick(R.id.registerMinZuTv, 1);               // 蒙古族
        pick(R.id.registerBirthdayTv, 0, 6, 0);      // 80 years ago, July, 1st
        pick(R.id.registerRuDangTv, 60, 0, 0);       // 20 years ago, January, 1st
        pick(R.id.registerZuZhiTv, 0);               // 第一党支部
        pick(R.id.registerXingZhengTv, 1);           // 科级
        pick(R.id.registerMianMaoTv, 0);             // 中共党员
        pick(R.id.registerGangWeiTv, 2);             // 党员, of that organisation
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertEquals((year - 80) + "-07-01", ((android.widget.TextView) activity.findViewById(R.id.registerBirthdayTv)).getText().toString());
        assertEquals("党员", ((android.widget.TextView) activity.findViewById(R.id.registerGangWeiTv)).getText().toString());
        View submit = activity.findViewById(R.id.registerSubmitTv);
        assertEquals(false, submit.isEnabled());     // not until the agreement is ticked
        activity.findViewById(R.id.registerArgueIv).performClick();
        assertTrue(submit.isEnabled());

        vm.getRegisterPwd().set("123456");
        submitAndExpect("密码格式不正确");           // letters and digits both needed
        vm.getRegisterPwd().set("abc123");
        vm.getRegisterCode().set("x");
        submitAndExpect("验证码错误");               // the backend's refusal
        vm.getRegisterCode().set(Backend.start().sentCode(phone));
        submit.performClick();
        waitFor(() -> vm.isRegisterSuccess().get());

        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        BaseJson<LoginInfo> login = users.login("3333", phone, "abc123").blockingGet();
        assertTrue(login.isSuccess());
        assertEquals("王五", login.getData().getUserInfo().getNickName());
    }
}
