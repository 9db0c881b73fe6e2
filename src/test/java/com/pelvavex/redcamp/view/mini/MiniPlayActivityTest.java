/*
 * Drives the app as a user from login through the home tab's live-lecture entry into the red
 * lecture list, then into the playback screen opened from its second row. Robolectric builds
 * MiniPlayActivity from the very intent the tap produced. The test therefore checks both what the
 * list puts into that intent and what the player does with it across lifecycle changes.
 */
package com.pelvavex.redcamp.view.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pelvavex.redcamp.databinding.ItemRedCourseBinding;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.view.home.HomeFragment;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.red.RedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The playback of a red lecture, opened from the live lectures (the home tab's 直播) as a user does. */
public class MiniPlayActivityTest extends UserSteps {
    @Test
    public void aFinishedLectureOpensItsPlaybackWhichPlaysUntilTheScreenIsLeft() throws Exception {
        HomeFragment home = homeTab(logInToMain());
        RecyclerView list = tap(home.mBinding.homeZbLl, RedActivity.class).mBinding.recyclerView;
        // The adapter fills from the backend after the screen opens, so rows are read only once
        // all three lectures are in.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ItemRedCourseBinding replay = row(list, 1);
        // The tap only records the started intent, so its extras can be checked here before the
        // activity exists.
        Intent intent = tap(replay.getRoot(), MiniPlayActivity.class.getName());
        RedCourseEntity course = replay.getItem().entity;
        assertEquals("JiFen_Operation_RedDaJiangTang", intent.getStringExtra("intent_enter_operation_extra"));

        // setup() runs create, start and resume, so playback has already begun when the player is
        // read.
        ActivityController<MiniPlayActivity> controller = Robolectric.buildActivity(MiniPlayActivity.class, intent).setup();
        AliyunVodPlayerView player = controller.get().mBinding.videoView;
        assertEquals(course.getUrl(), player.getLocalSource().getSource());
        assertEquals("新时代党建专题", player.getLocalSource().getTitle());
        assertTrue(player.isPlaying());

        // leaving the screen pauses the playback, coming back plays on
        controller.pause().stop();
        assertFalse(player.isPlaying());
        // restart and resume take the activity back through onRestart, onStart and onResume, and
        // the same player view must be playing again.
        controller.restart().resume();
        assertTrue(player.isPlaying());
    }
}
