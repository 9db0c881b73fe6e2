package com.pelvavex.redcamp.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.RegisterActivityBindingImpl;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.login.RegisterActivity;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.mine.MineFragment;
import com.pelvavex.redcamp.view.splash.SplashActivity;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/**
 * What the app's screen tests share: the app (App) against the backend replacement, which runs the
 * IM server replacement beside it; the steps a user takes to reach a screen (log in, the launcher
 * opens the main screen, a tap on an entry or a row starts the next screen, which is built from the
 * very intent the app started); and finding and driving a screen's views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class UserSteps {
    /** The backend replacement, once per process; each start points the IM SDK at its IM server. */
    @BeforeClass
    public static void startServers() {
        Backend.start();
    }

    /**
     * The Koin context is global to the process and outlives each test's App; stopping it after
     * every test leaves the next test's App a context of its own to start.
     */
    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin();
    }

    /**
     * Answers the definition for that class from the running Koin context, with no qualifier and
     * no parameters; a class with no definition makes Koin throw.
     */
    public static <T> T koin(Class<T> cls) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(cls), null, null);
    }

    /** Logs in through the app's UserRepo, which must take the account. */
    public static UserRepo logIn(String company, String phone, String password) {
        UserRepo users = koin(UserRepo.class);
        // blockingGet holds the test until the login answers, so whatever runs next sees the
        // logged-in user.
        assertTrue(users.login(company, phone, password).blockingGet().isSuccess());
        return users;
    }

    /** Logs in as 张三, 13800000001 of company 1001. */
    public static UserRepo logIn() {
        return logIn("1001", "13800000001", "123456");
    }

    /** Logs in as 13800000001; the launcher then opens the main screen (once the user agrees), on its home tab. */
    public static MainActivity logInToMain() throws InterruptedException {
        logIn();
        // The splash only goes on to the main screen once its dialog's OK button is tapped; with
        // no dialog shown, getLatestDialog is null and the tap throws.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBTN).performClick();
        // Built from the intent the splash started, not a fresh one, so its extras reach the main
        // screen.
        return started(MainActivity.class);
    }

    /** The main screen, on its home tab. */
    public static MainActivity main() {
        // A fresh main screen with no intent and no splash before it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static HomeFragment homeTab(MainActivity main) {
        return shown(main.getSupportFragmentManager(), HomeFragment.class);
    }

    /** Switches the main screen to its grow (tasks) tab. */
    public static GrowFragment growTab(MainActivity main) {
        main.mBinding.secondTv.performClick();
        // The tap's fragment switch only runs when the looper is idled; before that the tab's
        // fragment is not yet resumed and shown would answer null.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main.getSupportFragmentManager(), GrowFragment.class);
    }

    /** Switches the main screen to its mine tab. */
    public static MineFragment mineTab(MainActivity main) {
        main.mBinding.mineTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main.getSupportFragmentManager(), MineFragment.class);
    }

    /** The screen an entry of the mine tab opens, as the user reaches it: the main screen, its mine tab, a tap on the entry. */
    public static <T extends Activity> ActivityController<T> openFromMineTab(int entry, Class<T> screen) throws InterruptedException {
        // The tap is made on a main screen built here, not on one the test holds.
        mineTab(main()).mBinding.getRoot().findViewById(entry).performClick();
        // Built from the intent the tap started, then idled so what the screen posts on start has
        // run.
        ActivityController<T> opened = Robolectric.buildActivity(screen, nextStarted(screen.getName())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** The shown fragment of that class among the screen's fragments and their children (a pager's current page), or null. */
    public static <T extends Fragment> T shown(FragmentManager fragments, Class<T> cls) {
        for (Fragment f : fragments.getFragments()) {
            // A hidden or unresumed fragment is skipped along with its children, so of several
            // fragments of the class only the one on screen is answered.
            if (!f.isResumed() || f.isHidden()) continue;
            if (cls.isInstance(f)) return cls.cast(f);
            // Depth first: the first match in the manager's order wins.
            T child = shown(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        return shown(activity.getSupportFragmentManager(), cls);
    }

    /** The intent the app started last (at once or after a request), which opens that activity. */
    public static Intent nextStarted(String opens) throws InterruptedException {
        // The start may follow a request answered on another thread, so this waits; peek leaves
        // the intent where it is.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off, so each start is answered once and a later
        // call sees the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent for another activity fails here rather than building the wrong screen.
        assertEquals(opens, next.getComponent().getClassName());
        return next;
    }

    /** The screen the app started last, built from the very intent it was started with. */
    public static <T extends Activity> T started(Class<T> cls) throws InterruptedException {
        return Robolectric.buildActivity(cls, nextStarted(cls.getName())).setup().get();
    }

    /** Taps the view; answers the intent it started, which opens that activity. */
    public static Intent tap(View view, String opens) throws InterruptedException {
        view.performClick();
        return nextStarted(opens);
    }

    /** Taps the view and builds the activity it starts from the intent it started. */
    public static <T extends Activity> T tap(View view, Class<T> opens) throws InterruptedException {
        view.performClick();
        return started(opens);
    }

    /** Runs the main looper until the condition holds (15 seconds at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, false);
    }

    /** The same, the main looper's clock moving on 10 ms a turn, so that what a screen posts with a delay comes due. */
    public static void waitWithClock(BooleanSupplier done) throws InterruptedException {
        waitFor(done, true);
    }

    private static void waitFor(BooleanSupplier done, boolean clockRuns) throws InterruptedException {
        // The condition is checked before each turn, so one already true returns at once; the
        // 15000 ms are wall-clock time, not looper time.
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            // idle runs only what is due now; idleFor also moves the paused clock on, so posts
            // with a delay come due, 10 ms of clock a turn.
            if (clockRuns) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            else shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads, such as calls to the backend, time to answer
            // between turns.
            Thread.sleep(10);
        }
        // Checked once more, so a condition met on the last turn still passes; a timeout fails
        // with no message.
        assertTrue(done.getAsBoolean());
    }

    /** The list's row at that position, laid out. */
    public static View rowView(RecyclerView list, int position) {
        // Robolectric lays nothing out by itself; measuring and laying out at the list's own size
        // makes the layout manager bind the row scrolled to. Answers null if that row still isn't
        // laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The binding of the list's row at that position, laid out. */
    public static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        // Unchecked: a wrong binding type fails at the caller's cast.
        return DataBindingUtil.getBinding(rowView(list, position));
    }

    /** The row of the list whose view of that id shows the text, or null (the list laid out tall enough for all its rows). */
    public static View row(RecyclerView list, int textId, String text) {
        // A fixed 480 by 4000 px so that every row is laid out as a child; rows past 4000 px are
        // never searched. The list keeps these bounds, which later rowView calls measure with.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the characters of whatever CharSequence the view holds,
            // styled text included.
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The row of the list whose title (title_tv) shows the text, or null. */
    public static View row(RecyclerView list, String title) {
        return row(list, R.id.title_tv, title);
    }

    /** The first view under root that shows the text, or null. */
    public static <T extends View> T withText(View root, String text) {
        // The whole text must match exactly; EditTexts and Buttons count, being TextViews. The
        // root is tried before its children.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An item of a title bar: 1 the title, 2 the secondary right one, 3 the right one. */
    public static TextView titleBarItem(View titleBar, int item) {
        // The item numbers are the bar's child positions, so a change in the order of the bar's
        // children shifts them.
        return (TextView) ((ViewGroup) titleBar).getChildAt(item);
    }

    /** The binding of the activity's layout. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The first child of the content frame is the layout the activity set; null if that layout
        // was not inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the field (again, until its data has come) and picks the given choice of each wheel the picker shows. */
    public static void pick(View field, int... choices) throws InterruptedException {
        // The dialog shown before the taps, so that the wait knows a new one has opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> {
            // Tapped again each turn, since the field opens nothing until its data has come.
            field.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        for (int choice : choices) {
            // Each choice goes to the dialog latest at that moment, so a picker that opens its
            // next wheel as a new dialog takes the next choice; the idle lets that dialog show.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the view and expects the toast it leads to. */
    public static void tapAndExpect(View view, String toast) throws InterruptedException {
        // Without the reset, a toast from an earlier step would end the wait at once.
        ShadowToast.reset();
        view.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The picker's answer: pictures of these sizes in bytes, as ImagePicker hands them back. */
    public static Intent picked(int... sizes) throws IOException {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int size : sizes) {
            // Each picture is a temporary file of that many zero bytes, not an image; only its
            // path goes into the item.
            File picture = File.createTempFile("picked", ".jpg");
            Files.write(picture.toPath(), new byte[size]);
            ImageItem item = new ImageItem();
            item.path = picture.getPath();
            items.add(item);
        }
        // Meant for onActivityResult with ImagePicker.RESULT_CODE_ITEMS, as the picker itself is
        // never run.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    /** The page has loaded and calls a handler of the app over the bridge. */
    public static void pageCalls(X5WebView webView, String handler, String data, String callbackId) throws Exception {
        // The client first hears the load has finished, in the order a real page gives them.
        webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        // The interface the app registered as "AppBridge"; if none is registered this is null and
        // the next line throws.
        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // Needed when the bridge's class is not public: invoking even a public method of it from
        // this package is otherwise refused.
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        // Runs what the handler posted on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the register screen, types the phone and the name, has the code sent and picks each
     * field: 男, 蒙古族, born 80 years ago on 1 July, joined 20 years ago on 1 January, 第一党支部,
     * 科级, 中共党员, the post 党员; the agreement is left unticked.
     */
    public static RegisterActivity fillInSignUp(String phone, String name) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterActivityBindingImpl b = binding(activity);
        b.mboundView5.setText(phone);
        b.mboundView7.setText(name);
        activity.findViewById(R.id.registerCodeTv).performClick();
        // Holds until the backend has a code for this phone, so the code's request has gone
        // through before the picks.
        waitFor(() -> Backend.start().sentCode(phone) != null);
        pick(activity.findViewById(R.id.registerSexTv), 0);
        pick(activity.findViewById(R.id.registerMinZuTv), 1);
        // Indexes are positions on each wheel. Going by the comment above, year index i is 80 - i
        // years ago (0 gives 80, 60 gives 20), month index 6 is July and 0 January, day index 0
        // the 1st.
        pick(activity.findViewById(R.id.registerBirthdayTv), 0, 6, 0);
        pick(activity.findViewById(R.id.registerRuDangTv), 60, 0, 0);
        // The organisation is picked before the post, whose choices are that organisation's.
        pick(activity.findViewById(R.id.registerZuZhiTv), 0);
        pick(activity.findViewById(R.id.registerXingZhengTv), 1);
        pick(activity.findViewById(R.id.registerMianMaoTv), 0);
        pick(activity.findViewById(R.id.registerGangWeiTv), 2);    // of that organisation
        return activity;
    }
}
