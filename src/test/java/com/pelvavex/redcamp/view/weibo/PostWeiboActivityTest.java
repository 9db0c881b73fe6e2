package com.pelvavex.redcamp.view.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.model.repo.UserRepo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;

/** The post screen a topic's web page opens: a post with its text and a picked picture reaches the topic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PostWeiboActivityTest {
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
    public void postsTextAndPictureToTheTopicAndCloses() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
        Intent intent = new Intent().putExtra("intent_extra_normal", "topic-7");
        PostWeiboActivity activity = Robolectric.buildActivity(PostWeiboActivity.class, intent).setup().get();
        ViewGroup titleBar = activity.mBinding.titleBar;
        assertEquals("发布", ((android.widget.TextView) titleBar.getChildAt(3)).getText().toString());

        titleBar.getChildAt(3).performClick();   // no text: refused before any request
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[1234]);
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        activity.onActivityResult(100, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals("1/9", activity.mBinding.tvCount.getText().toString());
        activity.mBinding.contentTET.setText("学习党史，坚定信念");
        titleBar.getChildAt(3).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray posts = Backend.start().posts("topic-7");
        assertEquals(1, posts.size());
        JsonObject post = posts.get(0).getAsJsonObject();
        assertEquals("学习党史，坚定信念", post.get("content").getAsString());
        assertEquals("张三", post.get("nickName").getAsString());
        assertEquals(1234, post.getAsJsonArray("imageSizes").get(0).getAsInt());
    }
}
