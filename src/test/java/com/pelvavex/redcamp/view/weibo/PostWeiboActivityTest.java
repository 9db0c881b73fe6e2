package com.pelvavex.redcamp.view.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBinding;
import com.pelvavex.redcamp.databinding.ItemWeiboCourseBinding;
import com.pelvavex.redcamp.databinding.PostWeiboActivityBindingImpl;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.web.WebActivity;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The post screen a topic's web page opens (the grow tab's school page here): a post with its text,
 * a picture picked through the grid and a course picked through the course search reaches the topic.
 */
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The post screen, as the school page's toPublish call opens it. */
    private static PostWeiboActivity openFromThePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.secondTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GrowFragment grow = (GrowFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        grow.mBinding.threeTv.performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        X5WebView webView = web.findViewById(R.id.webView);
        webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "pelvavexWebToApp", "{\"op\":\"toPublish\",\"content\":\"{\\\"topicId\\\":\\\"topic-7\\\"}\"}", "");
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(PostWeiboActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
    }

    @Test
    public void postsTextPictureAndCourseToTheTopicAndCloses() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
        PostWeiboActivity post = openFromThePage();
        PostWeiboActivityBindingImpl b = (PostWeiboActivityBindingImpl) post.mBinding;
        View publish = b.titleBar.getChildAt(3);
        assertEquals("发布", ((TextView) publish).getText().toString());
        publish.performClick();   // no text: refused before any request
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());

        // the grid's add item opens the picker, whose pick comes back into the grid
        ((ItemEditWorkImageBinding) DataBindingUtil.getBinding(row(b.recyclerView, 0))).itemEditWorkIv.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", pick.intent.getComponent().getClassName());
        File picture = File.createTempFile("pic", ".jpg");
        Files.write(picture.toPath(), new byte[1234]);
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(post).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals("1/9", b.tvCount.getText().toString());
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());   // the picture and the add item

        // courseLl opens the course search; a search matching nothing shows the "no data" state
        b.courseLl.performClick();
        ShadowActivity.IntentForResult search = shadowOf(post).getNextStartedActivityForResult();
        WeiboCourseListActivity courses = Robolectric.buildActivity(WeiboCourseListActivity.class, search.intent).setup().get();
        courses.mBinding.contentTET.setText("没有这门课");
        courses.mBinding.searchTv.performClick();
        waitFor(() -> Integer.valueOf(-2).equals(courses.mBinding.getVm().getLoading().getValue()));
        courses.mBinding.contentTET.setText("党务");
        courses.mBinding.searchTv.performClick();
        waitFor(() -> courses.mBinding.recyclerView.getChildCount() == 1);
        TextView course = (TextView) row(courses.mBinding.recyclerView, 0);
        assertEquals("基层党务工作实务", course.getText().toString());
        String courseId = ((ItemWeiboCourseBinding) DataBindingUtil.getBinding(course)).getItem().entity.getId();
        course.performClick();
        assertTrue(courses.isFinishing());
        shadowOf(post).receiveResult(search.intent, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("基层党务工作实务", b.mboundView3.getText().toString());

        b.contentTET.setText("学习党史，坚定信念");
        publish.performClick();
        waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray posts = Backend.start().posts("topic-7");
        assertEquals(1, posts.size());
        JsonObject sent = posts.get(0).getAsJsonObject();
        assertEquals("学习党史，坚定信念", sent.get("content").getAsString());
        assertEquals("张三", sent.get("nickName").getAsString());
        assertEquals(1234, sent.getAsJsonArray("imageSizes").get(0).getAsInt());
        assertEquals(courseId, sent.get("courseId").getAsString());
    }
}
