/*
 * Drives the mine tab's study record, feedback and settings screens against the in-process
 * Backend, checking both what each screen shows and what the backend then holds. Each test starts
 * from a freshly logged-in user made by logInFirst. Screens load and submit asynchronously, so the
 * tests poll with waitWithClock before asserting, and idle the main looper after taps that only
 * change views. The version test alters backend data shared with other tests and restores it in a
 * finally block.
 */
package com.pelvavex.redcamp.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBinding;
import com.pelvavex.redcamp.databinding.ItemStudyRecordBindingImpl;
import com.pelvavex.redcamp.databinding.SettingActivityBindingImpl;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.login.LoginActivity;
import com.pelvavex.redcamp.view.setting.ModifyPwdActivity;
import com.pelvavex.redcamp.view.setting.MyAddressActivity;
import com.pelvavex.redcamp.view.setting.MyWordActivity;
import com.pelvavex.redcamp.view.setting.SettingActivity;
import com.pelvavex.redcamp.view.video.VodPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's entries against the backend: study record, feedback and settings (the homework list is in HomeWorkScreensTest). */
public class MineScreensTest extends UserSteps {
    /**
     * The repository returned by logIn; the password test uses it afterwards to try logins
     * straight against the backend.
     */
    private UserRepo users;

    /**
     * Runs before every test, so each screen opens with a logged-in user and the backend calls
     * below can name that user's account.
     */
    @Before
    public void logInFirst() {
        users = logIn();
    }

    @Test
    public void theStudyRecordOpensACourseAndDeletesTheSelectedRowsAtTheBackend() throws Exception {
        StudyRecordActivity record = openFromMineTab(R.id.mineStudyJiluLl, StudyRecordActivity.class).get();
        RecyclerView list = record.mBinding.recyclerView;
        // Rows arrive asynchronously; at least two are needed because the first is deleted alone
        // and the second must survive that deletion.
        waitWithClock(() -> list.getAdapter().getItemCount() >= 2);
        ItemStudyRecordBindingImpl first = row(list, 0);
        // Both ids are read now, before deletion rebinds the rows and these bindings show other
        // items.
        String firstId = first.getItem().entity.getId(), secondId = ((ItemStudyRecordBindingImpl) row(list, 1)).getItem().entity.getId();
        assertEquals("新时代党建专题", first.titleTv.getText().toString());
        assertEquals("共2节", first.progressTv.getText().toString());
        assertEquals("已学10分钟", first.mboundView6.getText().toString());
        // Outside edit mode the checkbox is hidden and a tap on the row opens the course, passing
        // the record's id as the intent extra.
        assertEquals(View.GONE, first.checkBox.getVisibility());
        first.itemRl.performClick();
        assertEquals(firstId, nextStarted(VodPlayerActivity.class.getName()).getStringExtra("intent_extra_normal"));

        // Title bar item 3 toggles edit mode; idling the looper lets the delete button's
        // visibility change take effect.
        titleBarItem(record.mBinding.titleBar, 3).performClick();   // 编辑
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, record.mBinding.deleteTv.getVisibility());
        // With nothing selected, delete only shows a toast and reaches no backend.
        record.mBinding.deleteTv.performClick();           // nothing selected
        assertEquals("请选择要删除的记录", ShadowToast.getTextOfLatestToast());
        // In edit mode the same row tap selects instead of opening, and the delete label counts
        // the selection.
        first.itemRl.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.checkBox.isChecked());
        assertEquals("删除(1)", record.mBinding.deleteTv.getText().toString());
        record.mBinding.deleteTv.performClick();
        // Waits until the backend dropped the first record and the list's first row is no longer
        // that id; the next check proves the unselected second record was kept.
        waitWithClock(() -> !Backend.start().studied("1001", "13800000001", firstId) && list.getAdapter().getItemCount() >= 1
                && !firstId.equals(record.mBinding.getVm().mList.get(0).entity.getId()));
        assertTrue(Backend.start().studied("1001", "13800000001", secondId));

        titleBarItem(record.mBinding.titleBar, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Select all flips its label to 取消全选, and the following delete empties both the list and
        // the backend.
        record.mBinding.selectTv.performClick();            // 全选
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消全选", record.mBinding.selectTv.getText().toString());
        record.mBinding.deleteTv.performClick();
        waitWithClock(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(Backend.start().studied("1001", "13800000001", secondId));
        // A loading value of -2 is the screen's empty state once nothing is left.
        assertEquals(-2, (int) record.mBinding.getVm().getLoading().getValue());   // the "no data" state
    }

    @Test
    public void feedbackWithBlankTextIsRefusedAndTextWithPicturesReachesTheBackend() throws Exception {
        FeedBackActivity feedback = openFromMineTab(R.id.mineYijianLl, FeedBackActivity.class).get();
        // The count taken before submitting lets get(sent) pick out this test's feedback entry
        // even if earlier entries exist.
        int sent = Backend.start().feedback("1001", "13800000001").size();
        assertFalse(feedback.mBinding.commitBTN.isEnabled());
        // Three spaces still count toward the 3/200 counter, but the submit refuses
        // whitespace-only text.
        feedback.mBinding.contentTET.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/200", feedback.mBinding.tvCount.getText().toString());
        feedback.mBinding.commitBTN.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((ItemEditWorkImageBinding) row(feedback.mBinding.recyclerView, 0)).itemEditWorkIv.performClick();
        Intent pick = nextStarted("com.lzy.imagepicker.ui.ImageGridActivity");
        shadowOf(feedback).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, picked(500, 501));
        assertEquals(3, feedback.mBinding.recyclerView.getAdapter().getItemCount());   // two pictures and the add item
        feedback.mBinding.contentTET.setText("希望增加更多党史微课");
        shadowOf(Looper.getMainLooper()).idle();
        feedback.mBinding.commitBTN.performClick();
        // The screen finishes only after the backend accepted the submission.
        waitWithClock(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject last = Backend.start().feedback("1001", "13800000001").get(sent).getAsJsonObject();
        assertEquals("希望增加更多党史微课", last.get("content").getAsString());
        // The backend keeps the picture sizes in the order they were picked.
        assertEquals(500, last.getAsJsonArray("imageSizes").get(0).getAsInt());
        assertEquals(501, last.getAsJsonArray("imageSizes").get(1).getAsInt());
    }

    @Test
    public void settingsKeepTheWordAndAddressOfferANewerVersionAndLeaveTheAccount() throws Exception {
        SettingActivity settings = openFromMineTab(R.id.mineSetLl, SettingActivity.class).get();
        // The shown version matches the backend's current version, which the finally block below
        // restores.
        assertEquals("v1.0", ((SettingActivityBindingImpl) settings.mBinding).mboundView2.getText().toString());
        settings.mBinding.wordRl.performClick();
        MyWordActivity word = started(MyWordActivity.class);
        word.mBinding.contentTET.setText("不忘初心，牢记使命");
        // Title bar item 3 saves; reopening the screen checks that the text is loaded back from
        // the backend rather than kept in the view.
        titleBarItem(word.mBinding.titleBar, 3).performClick();
        waitWithClock(word::isFinishing);
        settings.mBinding.wordRl.performClick();
        MyWordActivity again = started(MyWordActivity.class);
        waitWithClock(() -> "不忘初心，牢记使命".equals(again.mBinding.contentTET.getText().toString()));

        settings.mBinding.myAddressCl.performClick();
        MyAddressActivity address = started(MyAddressActivity.class);
        address.mBinding.contentTET.setText("北京市东城区");
        titleBarItem(address.mBinding.titleBar, 3).performClick();
        waitWithClock(address::isFinishing);
        settings.mBinding.myAddressCl.performClick();
        MyAddressActivity shown = started(MyAddressActivity.class);
        waitWithClock(() -> "北京市东城区".equals(shown.mBinding.contentTET.getText().toString()));

        // Same version as the backend's, so the check ends with a toast and no dialog.
        settings.mBinding.upgradeRl.performClick();          // the backend offers this version
        waitWithClock(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // A higher version code makes the check show the update dialog; the finally block resets
        // it so other tests still see 1.0 when an assertion fails.
        Backend.start().setVersion("1001", 2, "1.1");
        try {
            settings.mBinding.upgradeRl.performClick();
            waitWithClock(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 v1.1", ((TextView) update.findViewById(R.id.title_tv)).getText().toString());
            // The upgrade button opens the apk's download address through an ACTION_VIEW intent.
            update.findViewById(R.id.upgrade_btn).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertTrue(download.getDataString().endsWith("app/redcamp-1.1.apk"));
        } finally {
            Backend.start().setVersion("1001", 1, "1.0");
        }

        // Leaving the account logs out, starts the login screen and finishes settings.
        settings.mBinding.exitRl.performClick();
        nextStarted(LoginActivity.class.getName());
        assertFalse(AccountUtils.isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aNewPasswordMustBeTypedTwiceAlikeAfterTheRightOldOneAndThenLogsIn() throws Exception {
        // A separate account, so changing its password leaves the default user of the other tests
        // alone.
        Backend.start().addUser("1001", "13800000021", "111111", "王五", 1);
        logIn("1001", "13800000021", "111111");
        openFromMineTab(R.id.mineSetLl, SettingActivity.class).get().mBinding.pwdRl.performClick();
        ModifyPwdActivity pwd = started(ModifyPwdActivity.class);
        pwd.mBinding.oldPasswdET.setText("111111");
        pwd.mBinding.passwdET.setText("222222");
        pwd.mBinding.rePasswdET.setText("333333");
        // The mismatch is refused without waiting, while the wrong old password is only known
        // after the backend answers, hence the wait below.
        titleBarItem(pwd.mBinding.titleBar, 3).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        pwd.mBinding.rePasswdET.setText("222222");
        pwd.mBinding.oldPasswdET.setText("000000");
        titleBarItem(pwd.mBinding.titleBar, 3).performClick();
        waitWithClock(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        pwd.mBinding.oldPasswdET.setText("111111");
        titleBarItem(pwd.mBinding.titleBar, 3).performClick();
        // A successful change logs the user out; the backend then refuses the old password with
        // 403 and accepts the new one.
        waitWithClock(() -> !AccountUtils.isLogin());
        nextStarted(LoginActivity.class.getName());
        assertEquals(403, users.login("1001", "13800000021", "111111").blockingGet().getCode());
        assertTrue(users.login("1001", "13800000021", "222222").blockingGet().isSuccess());
    }
}
