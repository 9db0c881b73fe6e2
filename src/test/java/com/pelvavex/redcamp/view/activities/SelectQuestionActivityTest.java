/*
 * Drives the activity-creation form's questionnaire picker for a logged-in user, opening the form
 * from the home tab's list of activities. The test then opens the picker twice: each time it
 * checks which of the two rows is ticked, taps a row, and feeds the picker's result back into the
 * form. The second round depends on the first, because the row chosen first must reach the picker
 * again and come back ticked. The helpers open, ticked and handBack share no state, and each one
 * reads the picker's RecyclerView afresh.
 */
package com.pelvavex.redcamp.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The activity form's questionnaire list: the current one ticked, a tapped one handed back to the form. */
public class SelectQuestionActivityTest extends UserSteps {
    @Test
    public void ticksTheCurrentQuestionnaireAndHandsBackTheTappedOne() throws InterruptedException {
        logIn();
        homeTab(main()).mBinding.homeHdbmLl.performClick();
        // Item 3 of the title bar on the activities list starts the creation form.
        titleBarItem(started(ActivitiesActivity.class).mBinding.titleBar, 3).performClick();
        CreateActivitiesActivity form = started(CreateActivitiesActivity.class);
        CreateActiviesActivityBindingImpl b = (CreateActiviesActivityBindingImpl) form.mBinding;

        SelectQuestionActivity select = open(form, b);
        // Before any choice, neither of the two rows is ticked.
        assertTrue(!ticked(select, 0) && !ticked(select, 1));
        handBack(form, select, 1);
        // The form's label mboundView7 changes only after the result below has been handed back.
        waitFor(() -> "学习心得反馈".equals(b.mboundView7.getText().toString()));

        select = open(form, b);
        // After row 1 was chosen, reopening the picker ticks only that row, so the form's current
        // choice must travel in the intent it sends.
        assertTrue(!ticked(select, 0) && ticked(select, 1));
        handBack(form, select, 0);
        waitFor(() -> "活动满意度调查".equals(b.mboundView7.getText().toString()));
    }

    /** The questionnaire list the form's questionLl opens, loaded. */
    private static SelectQuestionActivity open(CreateActivitiesActivity form, CreateActiviesActivityBindingImpl b) throws InterruptedException {
        b.questionLl.performClick();
        // Robolectric records the launch instead of running it, so the picker is built from the
        // recorded intent and gets the same extras the form sent.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectQuestionActivity select = Robolectric.buildActivity(SelectQuestionActivity.class, asked).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The list fills asynchronously, and exactly two questionnaires are expected.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        return select;
    }

    private static boolean ticked(SelectQuestionActivity select, int position) {
        return ((CheckBox) rowView(select.findViewById(R.id.recyclerView), position).findViewById(R.id.checkBox)).isChecked();
    }

    /** Taps the questionnaire: the list closes with result 996, which goes back to the form. */
    private static void handBack(CreateActivitiesActivity form, SelectQuestionActivity select, int position) {
        rowView(select.findViewById(R.id.recyclerView), position).performClick();
        assertTrue(select.isFinishing());
        assertEquals(996, shadowOf(select).getResultCode());
        // Robolectric does not deliver results by itself, so the picker's code and data are passed
        // to the form by hand; without this the label would never change.
        shadowOf(form).receiveResult(select.getIntent(), 996, shadowOf(select).getResultIntent());
    }
}
