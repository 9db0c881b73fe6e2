/*
 * Logs in, shows the user's organisation and edits its introduction. The edit screen is built from
 * the intent the show screen started for a result. As the two activities are built separately, the
 * editor's result code is handed back with receiveResult. The show screen is then expected to
 * reload and show the saved text.
 */
package com.pelvavex.redcamp.view.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pelvavex.redcamp.databinding.DangOrganizationEditActivityBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's party organisation against the backend (DangOrganizationShowActivity is in the
 * manifest; no screen of the app opens it): shown, its text edited (an empty text refused) and
 * shown again.
 */
public class OrganizationScreensTest extends UserSteps {
    /**
     * Reads a TextView's current text as a plain String for comparisons.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theOrganisationIsShownEditedAndShownAgain() throws Exception {
        logIn();   // 张三, of 第一党支部
        DangOrganizationShowActivity show = Robolectric.buildActivity(DangOrganizationShowActivity.class).setup().get();
        // The title arrives from the backend after setup, so it is awaited rather than asserted at
        // once.
        waitFor(() -> text(show.mBinding.dangOrganInfoTitle).equals("第一党支部"));
        assertTrue(text(show.mBinding.dangOrganInfoContent).startsWith("第一党支部是基层党组织"));

        // Item 3 of the title bar starts the edit screen here; on the edit screen the same index
        // saves.
        titleBarItem(show.mBinding.titleBar, 3).performClick();
        // The editor is not started by Robolectric, so the intent the show screen asked for is
        // taken and built by hand.
        ShadowActivity.IntentForResult edit = shadowOf(show).getNextStartedActivityForResult();
        DangOrganizationEditActivity editor = Robolectric.buildActivity(DangOrganizationEditActivity.class, edit.intent).setup().get();
        // The field has no id, so it is reachable only as mboundView1 of the generated Impl
        // binding.
        TextView field = ((DangOrganizationEditActivityBindingImpl) editor.mBinding).mboundView1;
        waitFor(() -> text(field).startsWith("第一党支部是基层党组织"));
        // An empty text is saved first so that the backend refuses it and the editor stays open.
        field.setText("");
        titleBarItem(editor.mBinding.titleBar, 3).performClick();
        waitFor(() -> "请输入组织介绍".equals(ShadowToast.getTextOfLatestToast()));   // the backend's refusal
        field.setText("第一党支部有党员二十名，每月开展主题党日。");
        titleBarItem(editor.mBinding.titleBar, 3).performClick();
        // A save the backend accepts finishes the editor, and its result code must be RESULT_OK.
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(show).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
        waitFor(() -> text(show.mBinding.dangOrganInfoContent).equals("第一党支部有党员二十名，每月开展主题党日。"));
    }
}
