package com.pelvavex.redcamp.view.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemEditWorkImageBinding;
import com.pelvavex.redcamp.databinding.ItemWeiboCourseBinding;
import com.pelvavex.redcamp.databinding.PostWeiboActivityBindingImpl;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The post screen a topic's web page opens (the grow tab's school page here): a post with its text,
 * a picture picked through the grid and a course picked through the course search reaches the topic.
 */
public class PostWeiboActivityTest extends UserSteps {
    /** The post screen, as the school page's toPublish call opens it. */
    private static PostWeiboActivity openFromThePage() throws Exception {
        WebActivity web = tap(growTab(main()).mBinding.threeTv, WebActivity.class);
        // The op's content is itself a JSON string inside the JSON, hence the double escaping.
        // "topic-7" is the topic read back at the end.
        pageCalls(web.findViewById(R.id.webView), "pelvavexWebToApp", "{\"op\":\"toPublish\",\"content\":\"{\\\"topicId\\\":\\\"topic-7\\\"}\"}", "");
        return started(PostWeiboActivity.class);
    }

    @Test
    public void postsTextPictureAndCourseToTheTopicAndCloses() throws Exception {
        logIn();
        PostWeiboActivity post = openFromThePage();
        PostWeiboActivityBindingImpl b = (PostWeiboActivityBindingImpl) post.mBinding;
        // Item 3 of the title bar is the publish button.
        TextView publish = titleBarItem(b.titleBar, 3);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();   // no text: refused before any request
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());

        // the grid's add item opens the picker, whose pick comes back into the grid
        ((ItemEditWorkImageBinding) row(b.recyclerView, 0)).itemEditWorkIv.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", pick.intent.getComponent().getClassName());
        // 1234 is the size handed back with the pick; it must reach the post as imageSizes[0].
        shadowOf(post).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, picked(1234));
        // One picture out of at most nine.
        assertEquals("1/9", b.tvCount.getText().toString());
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());   // the picture and the add item

        // courseLl opens the course search; a search matching nothing shows the "no data" state
        b.courseLl.performClick();
        ShadowActivity.IntentForResult search = shadowOf(post).getNextStartedActivityForResult();
        WeiboCourseListActivity courses = Robolectric.buildActivity(WeiboCourseListActivity.class, search.intent).setup().get();
        courses.mBinding.contentTET.setText("没有这门课");
        courses.mBinding.searchTv.performClick();
        // -2 is the loading value the empty search has to leave behind.
        waitFor(() -> Integer.valueOf(-2).equals(courses.mBinding.getVm().getLoading().getValue()));
        courses.mBinding.contentTET.setText("党务");
        courses.mBinding.searchTv.performClick();
        // The second search must replace the empty state with exactly one row.
        waitFor(() -> courses.mBinding.recyclerView.getChildCount() == 1);
        TextView course = (TextView) rowView(courses.mBinding.recyclerView, 0);
        assertEquals("基层党务工作实务", course.getText().toString());
        // The id is read from the row's own binding so the posted courseId can be compared with
        // what was picked.
        String courseId = ((ItemWeiboCourseBinding) DataBindingUtil.getBinding(course)).getItem().entity.getId();
        course.performClick();
        assertTrue(courses.isFinishing());
        // The two screens are built apart, so the search's result is handed to the post screen by
        // hand. Without it no course is set.
        shadowOf(post).receiveResult(search.intent, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("基层党务工作实务", b.mboundView3.getText().toString());

        b.contentTET.setText("学习党史，坚定信念");
        publish.performClick();
        // Publishing goes to the backend; the screen closes only after that answer.
        waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The post is looked up under the topic the page passed in.
        JsonArray posts = Backend.start().posts("topic-7");
        assertEquals(1, posts.size());
        JsonObject sent = posts.get(0).getAsJsonObject();
        assertEquals("学习党史，坚定信念", sent.get("content").getAsString());
        assertEquals("张三", sent.get("nickName").getAsString());
        assertEquals(1234, sent.getAsJsonArray("imageSizes").get(0).getAsInt());
        assertEquals(courseId, sent.get("courseId").getAsString());
    }
}
