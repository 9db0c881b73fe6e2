/*
 * Follows a course from the grow tab into VodPlayerActivity, starts its first lesson and advances
 * the main looper's clock past five minutes to reach the study check. The check dialog must show
 * the backend's code picture and stay open, with its error tip, on a wrong code. 换一张 must fetch a
 * new picture, and the current code must close the dialog and resume play. Switching to the other
 * lesson and back must then restore the playback position.
 */
package com.pelvavex.redcamp.view.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.widget.KeChengStudyCheckDialog;

import java.time.Duration;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The course player's study check: at the course's check time the backend's code picture shows and only its code goes on. */
public class StudyCheckTest extends UserSteps {
    /** Lays the list's rows out as a screen would. */
    private static void layOut(RecyclerView list) {
        // An exact width of 480 and at most 800 high; without measure and layout the RecyclerView
        // has no child views for getChildAt to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    private static Bitmap picture(Dialog dialog) {
        ImageView view = dialog.findViewById(R.id.d_kc_check_iv);
        // Null until the picture has loaded; the Bitmap object is returned so a replacement can be
        // told apart by identity.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void submit(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.d_kc_check_input_et)).setText(code);
        dialog.findViewById(R.id.d_kc_check_submit).performClick();
        // Idling runs the work the click posted, so the dialog and player can be checked right
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCheckShowsTheCodePictureRefusesAWrongCodeAndGoesOnWithTheRightOne() throws Exception {
        logIn();
        RecyclerView courses = growTab(main()).mBinding.contentRv;
        waitFor(() -> courses.getAdapter().getItemCount() == 1);
        // Rows are laid out by hand before getChildAt is used.
        layOut(courses);
        assertEquals("基层党务工作实务", ((TextView) courses.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        VodPlayerActivity player = tap(courses.getChildAt(0).findViewById(R.id.class_cl), VodPlayerActivity.class);

        // the course's lessons, under "目录": the first one plays
        CommonNavigator tabs = (CommonNavigator) player.mBinding.magicIndicator.getNavigator();
        // The pager holds two pages once the course has loaded, and the title at index 1 opens the
        // lesson list.
        waitFor(() -> player.mBinding.vpCourse.getAdapter().getCount() == 2);
        ((View) tabs.getTitle(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lessons = player.getMVodListFragment().mBinding.recyclerView;
        waitFor(() -> lessons.getAdapter().getItemCount() == 2);
        layOut(lessons);
        lessons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mBinding.videoView.isPlaying());

        // at five minutes the player stops and asks for the code in the picture
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        // Both the dialog and its picture are awaited, since the picture loads after the dialog
        // shows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof KeChengStudyCheckDialog && picture(ShadowDialog.getLatestDialog()) != null);
        Dialog check = ShadowDialog.getLatestDialog();
        assertFalse(player.mBinding.videoView.isPlaying());
        Bitmap first = picture(check);
        assertEquals(120, first.getWidth());
        assertEquals(40, first.getHeight());

        String code = Backend.start().checkCode();
        // The current code plus one, wrapped to four digits: 0042 gives 0043 and 9999 gives 0000,
        // so it never matches a four-digit code.
        submit(check, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertTrue(check.isShowing());
        assertEquals(View.VISIBLE, check.findViewById(R.id.d_kc_check_error_tip).getVisibility());
        assertFalse(player.mBinding.videoView.isPlaying());

        // "换一张" gets a new picture in the same dialog; its code goes on
        ((TextView) check.findViewById(R.id.d_kc_check_replace_tv)).performClick();
        // A different Bitmap object shows that the new picture has loaded into the same dialog.
        waitFor(() -> picture(check) != first);
        assertNotSame(first, picture(check));
        // The code is read again after the replacement, since the backend gave a new one with the
        // new picture.
        submit(check, Backend.start().checkCode());
        assertFalse(check.isShowing());
        assertTrue(player.mBinding.videoView.isPlaying());

        // switching to the other lesson and back resumes the first where it was left
        int left = player.mBinding.videoView.getCurrentPosition();
        lessons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        lessons.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mBinding.videoView.isPlaying());
        assertEquals(left, player.mBinding.videoView.getCurrentPosition());
    }
}
