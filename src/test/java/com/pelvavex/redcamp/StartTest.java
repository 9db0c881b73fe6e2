package com.pelvavex.redcamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.login.LoginActivity;
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.live.LiveVideoCourseActivity;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.mine.MineFragment;
import com.pelvavex.redcamp.view.red.RedActivity;
import com.pelvavex.redcamp.view.scan.ScanActivity;
import com.pelvavex.redcamp.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, as Android runs it: App (the manifest's application), the
 * launcher screen, login against the backend replacement, the main screen. Run it with
 * {@code mvn -B test -Dtest=StartTest}.
 */
public class StartTest extends UserSteps {
    /** Prints the screen an activity shows: each view with its id and text, indented by depth. */
    static void printScreen(android.app.Activity activity, String how) {
        // Only the content root is printed, not the window decor.
        StringBuilder out = new StringBuilder("\n=== " + activity.getClass().getSimpleName() + " ===\n");
        printView(activity.getWindow().getDecorView().findViewById(android.R.id.content), "", out);
        System.out.println(out.append(how));
    }

    private static void printView(View view, String indent, StringBuilder out) {
        // Views that are not VISIBLE are skipped together with their subtrees.
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        // Views with no id print only their class. The others print their resource entry name.
        if (view.getId() != View.NO_ID) out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof android.widget.TextView) out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        out.append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < group.getChildCount(); i++) printView(group.getChildAt(i), indent + "  ", out);
        }
    }

    @Test
    public void appStartsAndTheLauncherLeadsToLogin() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The application must be the manifest's App, the companion must hold it, and the DI graph
        // must resolve LoginViewModel.
        assertEquals(App.class.getName(), app.getApplicationInfo().className);   // the manifest's application
        assertEquals(app, App.Companion.instance());
        assertTrue(koin(LoginViewModel.class) != null);
        // The test logs out first, so the start runs as a logged-out user whatever ran before.
        AccountUtils.exitLogin();

        // the first start asks for consent: refusing closes the launcher
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        android.app.Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.refuseBTN).performClick();
        assertEquals("请先同意协议内容", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Refusing consent must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // agreeing leads on to login, and the next start asks no more
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consent = ShadowDialog.getLatestDialog();
        StringBuilder dialog = new StringBuilder("\n=== consent dialog ===\n");
        printView(consent.findViewById(android.R.id.content), "", dialog);
        System.out.println(dialog.append("Tap 同意 (okBTN) to go on.\n"));
        printScreen(splash, "");
        consent.findViewById(R.id.okBTN).performClick();
        assertFalse(consent.isShowing());
        started(LoginActivity.class);
        // The third start must show no new dialog, so the latest dialog is still the one agreed
        // to.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(consent, ShadowDialog.getLatestDialog());

        LoginActivity login = started(LoginActivity.class);
        assertEquals("登录", login.mBinding.loginBTN.getText().toString());
        printScreen(login, "Log in with a user the backend holds: company (qiYeIdEt) 1001, phone (phoneET) "
                + "13800000001, password (passwdET) 123456.\n");
    }

    @Test
    public void loginLeadsToTheMainScreenWhoseTabsSwitch() throws Exception {
        AccountUtils.exitLogin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.phoneET.setText("13800000001");
        login.mBinding.passwdET.setText("654321");
        // With no company id the toast asks for all three fields.
        login.mBinding.loginBTN.performClick();    // no company id
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("企业号、手机号和密码不能为空", ShadowToast.getTextOfLatestToast());

        login.mBinding.qiYeIdEt.setText("1001");
        login.mBinding.loginBTN.performClick();
        // The password 654321 is wrong, so the backend's error toast is awaited.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        login.mBinding.passwdET.setText("123456");
        login.mBinding.loginBTN.performClick();
        // With 123456 the login finishes and the user is stored as logged in.
        waitFor(login::isFinishing);
        assertTrue(AccountUtils.isLogin());
        MainActivity main = started(MainActivity.class);

        // the home tab shows the user, the backend's plans in progress and its courses under their kinds
        HomeFragment home = homeTab(main);
        // The home data loads asynchronously, so the test waits for a course row.
        waitFor(() -> row(home.mBinding.homeKcRv, R.id.itemHomeKcName, "基层党务工作实务") != null);
        assertEquals("张三", home.mBinding.homeNameTv.getText().toString());
        assertNotNull(row(home.mBinding.homeKcRv, R.id.itemHomeKcName, "党史学习第一讲"));
        // the grid: a course opens as on the tasks tab, 全部 (after the kind's name) its kind's list
        tap(row(home.mBinding.homeKcRv, R.id.itemHomeKcName, "党史学习第一讲").findViewById(R.id.itemHomeKcCl), LiveVideoCourseActivity.class.getName());
        // Row 1 is a kind header whose 全部 link opens RedActivity.
        tap(rowView(home.mBinding.homeKcRv, 1).findViewById(R.id.itemHomeKcAllTv), RedActivity.class.getName());
        assertEquals(2, home.mBinding.homeStudyPlanRv.getChildCount());
        home.mBinding.homeStudyPlanRv.getChildAt(1).performClick();   // the exam starts in two days
        assertEquals("考试还未开始，请耐心等待", ShadowToast.getTextOfLatestToast());
        home.mBinding.homeScanIv.performClick();                        // the scanner
        nextStarted(ScanActivity.class.getName());

        // the tasks tab shows the backend's school courses
        GrowFragment tasks = growTab(main);
        waitFor(() -> row(tasks.mBinding.contentRv, R.id.title_tv, "基层党务工作实务") != null);
        assertTrue(home.isHidden() && !tasks.isHidden());

        MineFragment mine = mineTab(main);
        // Position 2 is the mine tab. Its colour check relies on the theme colour marking the
        // selected tab.
        assertEquals(2, main.mBinding.getVm().checkedPosition.get());
        waitFor(() -> "张三".contentEquals(mine.mBinding.nameTv.getText()));
        assertEquals("第一党支部", mine.mBinding.mineDanweiTv.getText().toString());
        assertTrue(home.isHidden());
        assertEquals(main.getResources().getColor(R.color.color_theme, null), main.mBinding.mineTv.getCurrentTextColor());
        main.mBinding.homeTv.performClick();
        // Idling the looper applies the tab switch before the colours are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getResources().getColor(R.color.color_theme, null), main.mBinding.homeTv.getCurrentTextColor());
        assertTrue(mine.isHidden() && !home.isHidden() && home == homeTab(main));
        assertTrue(main.mBinding.mineTv.getCurrentTextColor() != main.mBinding.homeTv.getCurrentTextColor());

        // logged in, the launcher goes straight to the main screen once the user agrees
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBTN).performClick();
        started(MainActivity.class);
        // the first back press only warns; a second one within two seconds leaves
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // a token the backend no longer accepts leaves the account at the main screen's requests: back to login
        Backend.start().revokeTokens("13800000001");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(again::isFinishing);
        assertFalse(AccountUtils.isLogin());
        started(LoginActivity.class);
        assertTrue(again.isFinishing());
    }
}
