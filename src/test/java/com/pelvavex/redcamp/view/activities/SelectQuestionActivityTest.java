package com.pelvavex.redcamp.view.activities;

import static com.pelvavex.redcamp.view.HomeTabSupport.started;
import static com.pelvavex.redcamp.view.HomeTabSupport.tapTitleBar;
import static com.pelvavex.redcamp.view.HomeTabSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBindingImpl;
import com.pelvavex.redcamp.view.HomeTabSupport;
import com.pelvavex.redcamp.view.home.HomeFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The activity form's questionnaire list: the current one ticked, a tapped one handed back to the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SelectQuestionActivityTest {
    @BeforeClass
    public static void startServers() throws Exception {
        HomeTabSupport.startServers();
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void ticksTheCurrentQuestionnaireAndHandsBackTheTappedOne() throws InterruptedException {
        HomeFragment home = HomeTabSupport.home("13800000001", "123456");
        home.mBinding.homeHdbmLl.performClick();
        tapTitleBar(started(ActivitiesActivity.class).mBinding.titleBar, 3);
        CreateActivitiesActivity form = started(CreateActivitiesActivity.class);
        CreateActiviesActivityBindingImpl b = (CreateActiviesActivityBindingImpl) form.mBinding;

        SelectQuestionActivity select = open(form, b);
        assertTrue(!ticked(select, 0) && !ticked(select, 1));
        handBack(form, select, 1);
        waitFor(() -> "学习心得反馈".equals(b.mboundView7.getText().toString()));

        select = open(form, b);
        assertTrue(!ticked(select, 0) && ticked(select, 1));
        handBack(form, select, 0);
        waitFor(() -> "活动满意度调查".equals(b.mboundView7.getText().toString()));
    }

    /** The questionnaire list the form's questionLl opens, loaded. */
    private static SelectQuestionActivity open(CreateActivitiesActivity form, CreateActiviesActivityBindingImpl b) throws InterruptedException {
        b.questionLl.performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectQuestionActivity select = Robolectric.buildActivity(SelectQuestionActivity.class, asked).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        return select;
    }

    private static boolean ticked(SelectQuestionActivity select, int position) {
        return ((CheckBox) row(select.findViewById(R.id.recyclerView), position).findViewById(R.id.checkBox)).isChecked();
    }

    /** Taps the questionnaire: the list closes with result 996, which goes back to the form. */
    private static void handBack(CreateActivitiesActivity form, SelectQuestionActivity select, int position) {
        row(select.findViewById(R.id.recyclerView), position).performClick();
        assertTrue(select.isFinishing());
        assertEquals(996, shadowOf(select).getResultCode());
        shadowOf(form).receiveResult(select.getIntent(), 996, shadowOf(select).getResultIntent());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
