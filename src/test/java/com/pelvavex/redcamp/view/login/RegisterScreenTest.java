package com.pelvavex.redcamp.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.RegisterActivityBindingImpl;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.LoginInfo;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Signing up through the register screen, its fields typed and chosen with the pickers, then logging in with the new account. */
public class RegisterScreenTest extends UserSteps {
    @Test
    public void registersWithThePickedFieldsAndLogsIn() throws Exception {
        String phone = "13900000009";
        RegisterActivity activity = fillInSignUp(phone, "王五");
        RegisterActivityBindingImpl b = binding(activity);
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // The birthday shows July 1st, eighty years back from the current year, and the year comes
        // from the clock so the test does not go stale.
        assertEquals((year - 80) + "-07-01", ((TextView) activity.findViewById(R.id.registerBirthdayTv)).getText().toString());
        assertEquals("党员", ((TextView) activity.findViewById(R.id.registerGangWeiTv)).getText().toString());
        View submit = activity.findViewById(R.id.registerSubmitTv);
        assertEquals(false, submit.isEnabled());     // not until the agreement is ticked
        activity.findViewById(R.id.registerArgueIv).performClick();
        assertTrue(submit.isEnabled());

        b.mboundView6.setText("123456");
        // The password format is checked before the verification code, so this fails without any
        // request being sent.
        tapAndExpect(submit, "密码格式不正确");  // letters and digits both needed
        b.mboundView6.setText("abc123");
        b.mboundView16.setText("x");
        tapAndExpect(submit, "验证码错误");      // the backend's refusal
        // The code the backend sent to this phone, so only the password and code checks stand
        // between the form and success.
        b.mboundView16.setText(Backend.start().sentCode(phone));
        submit.performClick();
        waitFor(() -> b.getVm().isRegisterSuccess().get());

        // Logging in through the repository confirms that the backend holds the new account with
        // the typed nickname.
        BaseJson<LoginInfo> login = koin(UserRepo.class).login("3333", phone, "abc123").blockingGet();
        assertTrue(login.isSuccess());
        assertEquals("王五", login.getData().getUserInfo().getNickName());
    }

    @Test
    public void anotherOrganisationClearsThePickedPost() throws Exception {
        RegisterActivity activity = fillInSignUp("13900000010", "赵七");
        activity.findViewById(R.id.registerArgueIv).performClick();
        // a post picker that a repeated tap asked for may still open: wait until none comes for a while
        AlertDialog[] last = {ShadowAlertDialog.getLatestAlertDialog()};
        int[] calm = {0};
        waitFor(() -> {
            AlertDialog now = ShadowAlertDialog.getLatestAlertDialog();
            // Any new dialog resets the count, so the wait ends only after 50 polls in a row saw
            // the same latest dialog.
            calm[0] = now == last[0] ? calm[0] + 1 : 0;
            last[0] = now;
            return calm[0] >= 50;
        });
        // the post of 第一党支部 is not kept for 第二党支部: it is to be picked again
        pick(activity.findViewById(R.id.registerZuZhiTv), 1);
        assertEquals("请选择岗位", ((TextView) activity.findViewById(R.id.registerGangWeiTv)).getText().toString());
        // With no post, submitting is blocked again even though the agreement stays ticked.
        assertFalse(activity.findViewById(R.id.registerSubmitTv).isEnabled());
    }
}
