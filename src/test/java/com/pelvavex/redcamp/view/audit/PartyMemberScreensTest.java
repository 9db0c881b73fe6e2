package com.pelvavex.redcamp.view.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckedBinding;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckingBinding;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.login.RegisterActivity;
import com.pelvavex.redcamp.view.login.RegisterScreenTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The party-member audit against the backend (PartyMemberListActivity is in the manifest; no screen
 * of the app opens it): a user signed up through the register screen waits under 待审核, shows
 * their details, and once passed shows under 已审核 with the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PartyMemberScreensTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    /** The binding of the row that shows this name, once the list shows it. */
    private static <T extends ViewDataBinding> T row(RecyclerView list, String name) throws InterruptedException {
        Object[] found = new Object[1];
        RegisterScreenTest.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View nameView = withText(list.getChildAt(i), name);
                if (nameView != null) found[0] = DataBindingUtil.getBinding(list.getChildAt(i));
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSignUpWaitsForTheCheckAndPassingMovesItToChecked() throws Exception {
        RegisterActivity register = RegisterScreenTest.fillIn("13900000402", "赵六");
        register.findViewById(R.id.registerArgueIv).performClick();
        RegisterScreenTest.binding(register).mboundView6.setText("abc123");
        RegisterScreenTest.binding(register).mboundView16.setText(Backend.start().sentCode("13900000402"));
        register.findViewById(R.id.registerSubmitTv).performClick();
        RegisterScreenTest.waitFor(() -> RegisterScreenTest.binding(register).getVm().isRegisterSuccess().get());

        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        assertTrue(users.login("3333", "13800000003", "123456").blockingGet().isSuccess());
        PartyMemberListActivity audit = Robolectric.buildActivity(PartyMemberListActivity.class).setup().get();
        PartyMemberToAuditFragment waiting = (PartyMemberToAuditFragment) audit.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        ItemPartyMemberCheckingBinding waitingRow = row(waiting.mBinding.recyclerView, "赵六");

        waitingRow.partyMemberCheckingCl.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PartyMemberInfoActivity.class.getName(), open.getComponent().getClassName());
        PartyMemberInfoActivity info = Robolectric.buildActivity(PartyMemberInfoActivity.class, open).setup().get();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (String shown : new String[]{"赵六", "蒙古族", "第一党支部", "科级", "中共党员", "党员", "男", (year - 80) + "-07-01", (year - 20) + "-01-01"}) {
            assertTrue(shown, withText(info.mBinding.getRoot(), shown) != null);
        }

        waitingRow.partyMemberCheckingPass.performClick();
        RegisterScreenTest.waitFor(() -> "已通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(waiting.mBinding.getVm().mList.stream().noneMatch(w -> w.getName().equals("赵六")));
        withText(audit.mBinding.partyMemberTab, "已审核").performClick();
        PartyMemberAuditFragment checked = (PartyMemberAuditFragment) audit.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        ItemPartyMemberCheckedBinding checkedRow = row(checked.mBinding.recyclerView, "赵六");
        assertEquals("已通过", checkedRow.partyMemberCheckedStatus.getText().toString());
    }
}
