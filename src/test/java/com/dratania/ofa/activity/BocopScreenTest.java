/*
 * Robolectric tests of BocopActivity and BocopFragment, each built on the bocop_example layout.
 * The base class's injection is expected to fill fields from view ids and to bind methods named
 * after a field plus Click or LongClick as handlers. The tests then check the views, clicks, title
 * bar, mode switching and loading dialog. They differ in the mapping used, the field type, whether
 * the handler is private, and whether an activity or a fragment is the host.
 */
package com.dratania.ofa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratania.ofa.application.BocopApplication;
import com.dratania.ofa.fragment.BocopFragment;
import com.pelvavex.redcamp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The README's example: a screen on BocopActivity, with BocopApplication as the application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BocopApplication.class)
public class BocopScreenTest {

    /**
     * No field or listener is set by hand: startInject is expected to fill exampleTitle and
     * exampleOk and to wire exampleOkClick and exampleOkLongClick by their names.
     */
    public static class ExampleActivity extends BocopActivity {
        TextView exampleTitle;          // found by id name: example_title
        Button exampleOk;               // example_ok
        int clicks;

        @Override
        public void setLayout() {
            // The title bar goes above this layout; the test checks that the bar is its parent's
            // first child.
            setTitleContentView(R.layout.bocop_example);
        }

        @Override
        public void init() {
            startInject();
        }

        /**
         * Package-private and found by name; clicks counts the calls so the test can check for
         * exactly one.
         */
        void exampleOkClick(View v) {
            clicks++;
        }

        /**
         * performLongClick hands this true back to the test's assertTrue.
         */
        boolean exampleOkLongClick(View v) {
            return true;
        }
    }

    @Test
    public void activityInjectsViewsBindsClicksAndSwitchesModes() {
        // setup() takes the activity through create, start and resume, so the fields are read only
        // once it is fully started.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        assertEquals("Bocop", activity.exampleTitle.getText().toString());
        activity.exampleOk.performClick();
        assertEquals(1, activity.clicks);
        assertTrue(activity.exampleOk.performLongClick());

        // TitleHelper puts the title bar above the content
        ViewGroup root = (ViewGroup) activity.getTitlebarView().getParent();
        assertSame(activity.getTitlebarView(), root.getChildAt(0));
        activity.setTitleBarBg(android.R.color.black);
        assertNotNull(activity.getTitlebarView().getBackground());

        // Both push calls return the activity, so they chain; each registers one view under mode
        // flag 1.
        activity.pushVisibleView(1, activity.exampleTitle).pushGoneView(1, activity.exampleOk);
        activity.changeModeByFlag(1);
        assertEquals(View.VISIBLE, activity.exampleTitle.getVisibility());
        assertEquals(View.GONE, activity.exampleOk.getVisibility());
        // a view visible in two modes stays visible on changing to either
        activity.pushVisibleView(2, activity.exampleTitle);
        activity.changeModeByFlag(1);
        assertEquals(View.VISIBLE, activity.exampleTitle.getVisibility());
        // No view is registered for mode 0, and the test expects exampleTitle, which is listed
        // only for modes 1 and 2, to become INVISIBLE rather than GONE.
        activity.changeModeByFlag(0);
        assertEquals(View.INVISIBLE, activity.exampleTitle.getVisibility());
        // No view is registered for this flag; the test expects it to show the loading dialog and
        // still be kept as the current flag.
        activity.changeModeByFlag(Integer.MIN_VALUE + 1);
        assertTrue(activity.getLoadingDialog().isShowing());
        assertEquals(Integer.MIN_VALUE + 1, activity.getCurrentFlag());
    }

    /** A click handler kept private, which fails. */
    public static class FailingClickActivity extends BocopActivity {
        Button exampleOk;

        @Override
        public void setLayout() {
            setTitleContentView(R.layout.bocop_example);
        }

        @Override
        public void init() {
            startInject();
        }

        /**
         * The test expects the injector to reach this private method and to wrap what it throws in
         * a ViewInjectException.
         */
        private void exampleOkClick(View v) {
            throw new IllegalStateException("提交失败");
        }
    }

    @Test
    public void aPrivateClickHandlerRunsAndItsFailureIsNotLost() {
        FailingClickActivity activity = Robolectric.buildActivity(FailingClickActivity.class).setup().get();
        // performClick runs the handler on the calling thread, so the wrapped exception reaches
        // assertThrows, and its cause keeps the handler's own message.
        ViewInjectException failed = assertThrows(ViewInjectException.class, activity.exampleOk::performClick);
        assertEquals("提交失败", failed.getCause().getMessage());
    }

    /** Field names for the other two mappings; the helper takes the mapping it is given. */
    public static class OtherMappingsActivity extends ExampleActivity {
        TextView mExampleTitle;         // IgnorePrefixHumpMarkedInjectMapping
        Button example_ok;              // EqualInjectMapping
        int okClicks;

        @Override
        public void init() {
            // init is overridden, so the inherited default startInject never runs here. Each
            // helper is built on this activity with one mapping, and the test expects
            // mExampleTitle from the first, and example_ok with its example_okClick handler from
            // the second.
            new ViewInjectHelper(this, new IgnorePrefixHumpMarkedInjectMapping()).startInject();
            new ViewInjectHelper(this, new EqualInjectMapping()).startInject();
        }

        void example_okClick(View v) {
            okClicks++;
        }
    }

    @Test
    public void ignorePrefixAndEqualMappingsFindTheirViews() {
        OtherMappingsActivity activity = Robolectric.buildActivity(OtherMappingsActivity.class).setup().get();
        assertEquals("Bocop", activity.mExampleTitle.getText().toString());
        activity.example_ok.performClick();
        assertEquals(1, activity.okClicks);
    }

    /** A field typed by the view's superclass: the layout's Button goes into a TextView field. */
    public static class SuperTypeFieldActivity extends ExampleActivity {
        /**
         * Hides ExampleActivity's Button field of the same name; the test expects the layout's
         * Button to be put into this TextView-typed field.
         */
        TextView exampleOk;
    }

    @Test
    public void fieldOfASuperclassTypeGetsTheView() {
        SuperTypeFieldActivity activity = Robolectric.buildActivity(SuperTypeFieldActivity.class).setup().get();
        assertEquals("OK", activity.exampleOk.getText().toString());
    }

    public static class ExampleFragment extends BocopFragment {
        TextView exampleTitle;
        Button exampleOk;
        int clicks;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The layout comes back under a title bar, which the fragment test checks through
            // getTitlebarView.
            return obtainTitleContentView(R.layout.bocop_example, container);
        }

        @Override
        public void init() {
            startInject();
        }

        void exampleOkClick(View v) {
            clicks++;
        }
    }

    public static class HostActivity extends BocopActivity {
        ExampleFragment fragment = new ExampleFragment();

        @Override
        public void setLayout() {
            FrameLayout container = new FrameLayout(this);
            // A derived id, which init uses again so that the transaction finds this container.
            container.setId(R.id.example_title + 1000);
            setContentView(container);
        }

        @Override
        public void init() {
            // commitNow attaches the fragment at once, so its view and injected fields exist by
            // the time setup() returns.
            getSupportFragmentManager().beginTransaction().add(R.id.example_title + 1000, fragment).commitNow();
        }
    }

    @Test
    public void fragmentInjectsViewsUnderItsTitleBar() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ExampleFragment fragment = activity.fragment;
        assertNotNull(fragment.getTitlebarView());
        assertEquals("Bocop", fragment.exampleTitle.getText().toString());
        fragment.exampleOk.performClick();
        assertEquals(1, fragment.clicks);
        // The same flag as in the activity test, here expected to show the fragment's own loading
        // dialog.
        fragment.changeModeByFlag(Integer.MIN_VALUE + 1);
        assertTrue(fragment.getLoadingDialog().isShowing());
    }
}
