/*
 * Walks the app's first screens under Robolectric with native drawing and checks every visible
 * control and text on each one, collecting faults instead of stopping at the first. The test moves
 * from screen to screen with touch, which first finds the view a finger at the target's middle
 * would reach and then sends a real down and up to the decor view. The one-argument check draws
 * the whole window into the shared bitmap shown, then walks the content tree, where fault tests
 * size, place, contrast against shown, cover and content. Because fault reads shown, a window must
 * always be drawn by check before its views are judged.
 */
package com.pelvavex.redcamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.login.LoginActivity;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.splash.SplashActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, drawn as Android draws
 * them: from the launcher's consent dialog through the login to the main screen's tabs and the
 * screens their entries open, each step a touch at the middle of the control. On each screen every
 * control and text that shows must have a size, lie on the screen (or in a list or page that scrolls
 * to it), be the view a touch at its middle reaches, and a control must have a word or a picture.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends UserSteps {
    /**
     * Holds one message per fault across all screens, so a run lists every broken screen rather
     * than only the first.
     */
    private final List<String> faults = new ArrayList<>();
    /** The screen being checked, as drawn. */
    private Bitmap shown;

    @Test
    public void everyControlWithinThreeTouchesOfTheStartShowsAndTakesATouch() throws Exception {
        // Begins logged out, so the walk passes through the consent dialog and the login screen
        // before the main screen.
        AccountUtils.exitLogin();
        Robolectric.buildActivity(SplashActivity.class).setup();
        android.app.Dialog consent = ShadowDialog.getLatestDialog();
        check("consent", consent.getWindow());
        // A failed touch here throws straight out of the test instead of joining faults, since no
        // later step can run without it.
        touch(consent.getWindow(), consent.findViewById(R.id.okBTN));

        LoginActivity login = started(LoginActivity.class);
        check("login", login.getWindow());
        login.mBinding.qiYeIdEt.setText("1001");
        login.mBinding.phoneET.setText("13800000001");
        login.mBinding.passwdET.setText("123456");
        touch(login.getWindow(), login.mBinding.loginBTN);
        waitFor(login::isFinishing);

        MainActivity main = started(MainActivity.class);
        // Waits for the home list to have rows so the home tab is checked with its content filled.
        waitFor(() -> homeTab(main).mBinding.homeKcRv.getChildCount() > 0);
        visit(main, "home", R.id.homeKcLl, R.id.homeZbLl, R.id.homeDtLl, R.id.homeKsLl, R.id.homeZlLl,
                R.id.homeHdbmLl, R.id.homeDcLl, R.id.homeWkLl, R.id.homeAllPlanTv, R.id.homeScanIv, R.id.homeXiaoxiIv);
        touch(main.getWindow(), main.mBinding.secondTv);
        visit(main, "grow", R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv,
                R.id.seven_tv, R.id.eight_tv, R.id.red_all_tv);
        touch(main.getWindow(), main.mBinding.mineTv);
        visit(main, "mine", R.id.mineStudyZuoyeLl, R.id.mineStudyJiluLl, R.id.mineYijianLl, R.id.mineSetLl);
        // Comparing the joined faults with an empty string makes a failure print every fault, one
        // per line.
        assertEquals("", String.join("\n", faults));
    }

    /** Checks the tab, then touches each entry and checks the screen that it opens. */
    private void visit(MainActivity main, String tab, int... entries) throws Exception {
        settle();
        check(tab, main.getWindow());
        for (int entry : entries) {
            try {
                // A touch that cannot reach its entry is recorded and the entry skipped, because
                // no screen was opened to check.
                touch(main.getWindow(), main.findViewById(entry));
            } catch (AssertionError e) {
                faults.add(tab + ": " + e.getMessage());
                continue;
            }
            // Takes the intent the touch started off the application's queue; null means the touch
            // launched nothing.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String name = tab + " > " + main.getResources().getResourceEntryName(entry);
            if (opened == null) {
                faults.add(name + ": the touch opened nothing");
                continue;
            }
            // the chat list opens by its address, which the manifest gives the IM kit's screen
            String cls = main.getPackageManager().resolveActivity(opened, 0).activityInfo.name;
            @SuppressWarnings("unchecked")
            ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) Class.forName(cls), opened).setup();
            settle();
            check(name + " (" + cls.substring(cls.lastIndexOf('.') + 1) + ")", screen.get().getWindow());
            // Each opened screen is torn down before the next entry is touched.
            screen.pause().stop().destroy();
            // Empties the started-activity queue so intents started while the screen ran are not
            // taken as the next entry's result.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        }
    }

    /** Lets the screen's requests come back and its lists fill. */
    private static void settle() throws InterruptedException {
        // Forty rounds of idling the main looper with a 10 ms sleep give background work about 400
        // ms of real time, running whatever it posts back each round.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A touch at the middle of the view, down and up, as a finger gives it to the window; the view must be the one it reaches. */
    private static void touch(Window window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view at 20,100 of 80 by 40 px the touch lands at 60,120.
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        View root = window.getDecorView();
        // The check runs before dispatch so that a touch which would land on some other view fails
        // instead of pressing the wrong thing.
        if (view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight() || hit(root, x, y) != view) {
            throw new AssertionError(describe(view) + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight()
                    + "] is not reached by a touch: it reaches " + describe(hit(root, x, y)));
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs the click handlers the touch posted before the caller looks for a started screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void check(String screen, Window window) {
        View root = window.getDecorView();
        // The bitmap is the decor's size, so the window must already be laid out; a zero width or
        // height makes createBitmap throw.
        shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        // Starts at the content view, so the decor's own frame views are not judged, though hit
        // still searches the whole decor.
        check(screen, root, root.findViewById(android.R.id.content), false);
    }

    /**
     * scrolls is true once any ancestor can scroll or page, and stays true for every view below
     * it.
     */
    private void check(String screen, View root, View view, boolean scrolls) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Since && binds tighter than ||, a control is a clickable view that is also enabled, or
        // else any EditText or CompoundButton.
        boolean control = view.isClickable() && view.isEnabled() || view instanceof EditText || view instanceof CompoundButton;
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        // An empty, zero-sized TextView that is not an EditText is neither control nor text here,
        // so it is not judged.
        if (view instanceof TextView && !(view instanceof EditText) && !text && (view.getWidth() == 0 || view.getHeight() == 0)) {
            control = false;   // shows nothing till code fills it
        }
        if (control || text) {
            String fault = fault(root, view, control, text, scrolls);
            if (fault != null) faults.add(screen + ": " + describe(view) + " " + fault);
        }
        if (!(view instanceof ViewGroup)) return;
        boolean inner = scrolls || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager || view instanceof WebView
                || view instanceof RefreshLayout;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) check(screen, root, group.getChildAt(i), inner);
    }

    private String fault(View root, View view, boolean control, boolean text, boolean scrolls) {
        // The size rule holds even inside a scrolling list.
        if (view.getWidth() == 0 || view.getHeight() == 0) return "is 0 px";
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view counts as on screen only if its whole rectangle lies inside the decor.
        boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
        if (!onScreen && !scrolls) return "lies off the screen at " + at[0] + "," + at[1];
        // Colour is tested only on screen, because shown covers just the decor and getPixel throws
        // outside it.
        if (onScreen && text && near(((TextView) view).getCurrentTextColor(), mostDrawn(at[0], at[1], view.getWidth(), view.getHeight()))) {
            return "has the colour of its background";
        }
        Rect visible = new Rect();
        // The cover and content rules apply only to controls whose whole rectangle is visible; any
        // part-hidden view stops here.
        if (!control || !onScreen || !view.getGlobalVisibleRect(visible) || visible.width() < view.getWidth() || visible.height() < view.getHeight()) {
            return null;   // a row that its list shows in part
        }
        View hit = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        if (hit != view) return "is covered by " + (hit == null ? "nothing that takes a touch" : describe(hit));
        if (!hasWordOrPicture(view)) return "has no word or picture";
        return null;
    }

    /** The view that a touch at that point of the window reaches: the last drawn clickable one. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn over earlier ones, so they are searched first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = hit(group.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        // Returning null for a view that takes no touch lets the search go on to earlier siblings
        // and then to the parent.
        return view.isClickable() || view.isLongClickable() || view instanceof EditText ? view : null;
    }

    private static boolean hasWordOrPicture(View view) {
        // A plain ColorDrawable background counts as no picture; any other background drawable
        // does.
        if (view.getBackground() != null && !(view.getBackground() instanceof ColorDrawable)) return true;
        if (view instanceof TextView) {
            for (Drawable d : ((TextView) view).getCompoundDrawables()) if (d != null) return true;
            TextView text = (TextView) view;
            // A hint counts, so an empty EditText with a hint passes.
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only children that are visible and have a size can lend their word or picture to
                // the parent.
                if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0 && hasWordOrPicture(child)) return true;
            }
        }
        return false;
    }

    /** The colour drawn most in that part of the screen: the background of a text there. */
    private int mostDrawn(int left, int top, int width, int height) {
        Map<Integer, Integer> counts = new HashMap<>();
        // Every second pixel is taken each way, so a 100 by 40 px text gives 50 × 20 = 1000
        // samples; the background usually outnumbers the letters' pixels.
        for (int y = top; y < top + height; y += 2) {
            for (int x = left; x < left + width; x += 2) counts.merge(shown.getPixel(x, y), 1, Integer::sum);
        }
        // Colours are full ARGB values, so two colours that differ only in alpha are counted
        // apart.
        return Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    private static boolean near(int a, int b) {
        // Alpha is ignored: black text on #111111 gives 17 × 3 = 51, which counts as near, while
        // on #222222 it gives 102, which does not.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 60;
    }

    private static String describe(View view) {
        if (view == null) return "nothing";
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that names no resource, such as one made at
            // run time.
            try {
                name += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id of no resource
            }
        }
        if (view instanceof TextView) name += " \"" + ((TextView) view).getText() + "\"";
        return name;
    }
}
