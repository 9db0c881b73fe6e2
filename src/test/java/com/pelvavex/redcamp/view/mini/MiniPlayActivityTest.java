package com.pelvavex.redcamp.view.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.data.RedCourseEntity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The playback of a red lecture, opened as GrowFragment opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MiniPlayActivityTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void opensWithGrowFragmentsExtrasAndPlaysTheCourse() {
        RedCourseEntity course = new RedCourseEntity();
        course.setId("2");
        course.setTitle("党史学习第一讲");
        course.setLiveStatus(3);
        course.setUrl("https://training.example/video/2.mp4");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_extra_normal", course);
        bundle.putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniPlayActivity.class).putExtras(bundle);

        ActivityController<MiniPlayActivity> controller = Robolectric.buildActivity(MiniPlayActivity.class, intent).setup();
        AliyunVodPlayerView player = controller.get().mBinding.videoView;
        assertEquals(course.getUrl(), player.getLocalSource().getSource());
        assertEquals(course.getTitle(), player.getLocalSource().getTitle());
        assertTrue(player.isPlaying());

        // leaving the screen pauses the playback, coming back plays on
        controller.pause().stop();
        assertFalse(player.isPlaying());
        controller.restart().resume();
        assertTrue(player.isPlaying());
    }
}
