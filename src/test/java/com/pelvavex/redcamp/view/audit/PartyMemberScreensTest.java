/*
 * Runs the party-member audit end to end against the local backend. A member signs up through the
 * register screen, and then the test logs in as a user of company 3333. The audit screen's first
 * page must list the new member, whose details screen is checked field by field before the member
 * is passed. After passing, the member leaves the first page and shows on the second page with the
 * result. rowShowing is the shared lookup: it polls a list's attached rows for a name and returns
 * that row's data binding.
 */
package com.pelvavex.redcamp.view.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckedBinding;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckingBinding;
import com.pelvavex.redcamp.databinding.RegisterActivityBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The party-member audit against the backend (PartyMemberListActivity is in the manifest; no screen
 * of the app opens it): a user signed up through the register screen waits under 待审核, shows
 * their details, and once passed shows under 已审核 with the result.
 */
public class PartyMemberScreensTest extends UserSteps {
    /** The binding of the row that shows this name, once the list shows it. */
    private static <T extends ViewDataBinding> T rowShowing(RecyclerView list, String name) throws InterruptedException {
        // A one-element array lets the lambda hand the binding out, since a lambda can capture
        // only effectively final locals.
        Object[] found = new Object[1];
        waitFor(() -> {
            // Only attached child views are scanned, so a row scrolled out of view is never found;
            // if the name shows in several rows, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                View nameView = withText(list.getChildAt(i), name);
                if (nameView != null) found[0] = DataBindingUtil.getBinding(list.getChildAt(i));
            }
            return found[0] != null;
        });
        // An unchecked cast: the caller's binding type must match the row's layout, or the caller
        // fails with a ClassCastException.
        return (T) found[0];
    }

    @Test
    public void aSignUpWaitsForTheCheckAndPassingMovesItToChecked() throws Exception {
        RegisterActivity register = fillInSignUp("13900000402", "赵六");
        RegisterActivityBindingImpl form = binding(register);
        register.findViewById(R.id.registerArgueIv).performClick();
        form.mboundView6.setText("abc123");
        // The verification code comes from the backend's record of the code it sent to this
        // number, so no SMS is involved.
        form.mboundView16.setText(Backend.start().sentCode("13900000402"));
        register.findViewById(R.id.registerSubmitTv).performClick();
        // Submitting is asynchronous; the test goes on once the view model's register-success flag
        // is set.
        waitFor(() -> form.getVm().isRegisterSuccess().get());

        logIn("3333", "13800000003", "123456");
        PartyMemberListActivity audit = Robolectric.buildActivity(PartyMemberListActivity.class).setup().get();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // position 0 is the 待审核 page.
        PartyMemberToAuditFragment waiting = (PartyMemberToAuditFragment) audit.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        ItemPartyMemberCheckingBinding waitingRow = rowShowing(waiting.mBinding.recyclerView, "赵六");

        waitingRow.partyMemberCheckingCl.performClick();
        PartyMemberInfoActivity info = started(PartyMemberInfoActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The two dates are built from the current year, so the expected strings move with the
        // clock instead of going stale.
        for (String shown : new String[]{"赵六", "蒙古族", "第一党支部", "科级", "中共党员", "党员", "男", (year - 80) + "-07-01", (year - 20) + "-01-01"}) {
            assertTrue(shown, withText(info.mBinding.getRoot(), shown) != null);
        }

        waitingRow.partyMemberCheckingPass.performClick();
        waitFor(() -> "已通过".equals(ShadowToast.getTextOfLatestToast()));
        // Passing the member also removes them from the waiting page's view-model list, not only
        // from the screen.
        assertTrue(waiting.mBinding.getVm().mList.stream().noneMatch(w -> w.getName().equals("赵六")));
        withText(audit.mBinding.partyMemberTab, "已审核").performClick();
        // Tapping 已审核 makes the pager create position 1, whose fragment is then found by the same
        // tag pattern.
        PartyMemberAuditFragment checked = (PartyMemberAuditFragment) audit.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        ItemPartyMemberCheckedBinding checkedRow = rowShowing(checked.mBinding.recyclerView, "赵六");
        assertEquals("已通过", checkedRow.partyMemberCheckedStatus.getText().toString());
    }
}
