package com.pelvavex.redcamp.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemNewsBinding;
import com.pelvavex.redcamp.event.JiFenEvent;
import com.pelvavex.redcamp.helper.extens.ActivitysKt;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.web.FullWebActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

/** The news screens (joined through the manifest only): tabs of news, an article's page, the notices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewsScreensTest {
    /** The points events the screens post. */
    public static class Points {
        final List<JiFenEvent> events = new ArrayList<>();

        @Subscribe
        public void on(JiFenEvent event) {
            events.add(event);
        }
    }

    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @Before
    public void logIn() {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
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

    private static ItemNewsBinding row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    @Test
    public void newsTabsListTheirArticlesAndAnArticleOpensWithItsProgress() throws Exception {
        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class).setup().get();
        CommonNavigator tabs = (CommonNavigator) trend.mBinding.tabIn.getNavigator();
        waitFor(() -> tabs.getTitle(1) != null);
        assertEquals("党建资讯", ((TextView) tabs.getTitle(1)).getText().toString());
        NewListFragment page = null;
        for (Fragment f : trend.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewListFragment && f.isResumed()) page = (NewListFragment) f;
        }
        RecyclerView list = page.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ItemNewsBinding article = row(list, 0);
        assertEquals("学习贯彻全会精神", article.titleTv.getText().toString());
        assertEquals("宣传部", article.authorTv.getText().toString());

        Points points = new Points();
        EventBus.getDefault().register(points);
        article.newRl.performClick();
        assertTrue(article.getItem().getHasRead().get());
        Intent opened = shadowOf(trend).getNextStartedActivity();
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class, opened).setup().get();
        EventBus.getDefault().unregister(points);
        assertEquals(article.getItem().url, shadowOf(detail.mBinding.webView).getLastLoadedUrl());
        assertEquals("学习贯彻全会精神", ((TextView) detail.mBinding.titleBar.getChildAt(1)).getText().toString());
        assertEquals(9, points.events.get(0).getEventId());   // reading news reports its points
        detail.mBinding.webView.getWebChromeClient().onProgressChanged(detail.mBinding.webView, 40);
        assertEquals(0.4f, detail.mBinding.progressView.getScaleX(), 0.001f);
        detail.mBinding.webView.getWebChromeClient().onProgressChanged(detail.mBinding.webView, 100);
        assertEquals(View.GONE, detail.mBinding.progressView.getVisibility());
    }

    @Test
    public void theNewsScreenListsEveryTabsNewsNewestFirst() throws Exception {
        NewActivity news = Robolectric.buildActivity(NewActivity.class).setup().get();
        waitFor(() -> news.mBinding.recyclerView.getChildCount() == 2);
        assertEquals("基层党建工作经验交流", row(news.mBinding.recyclerView, 0).titleTv.getText().toString());
        assertEquals("学习贯彻全会精神", row(news.mBinding.recyclerView, 1).titleTv.getText().toString());
    }

    @Test
    public void noticesReloadWhenAPageSaysOneWasPublished() throws Exception {
        CommitNoticeActivity notices = Robolectric.buildActivity(CommitNoticeActivity.class).setup().get();
        RecyclerView list = notices.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("关于开展党史学习教育的通知", row(list, 0).titleTv.getText().toString());

        // a web page publishes a notice and tells the app over the bridge
        Backend.start().addNotice("1001", "关于召开组织生活会的通知", "党委办公室");
        ActivitysKt.intentToUrl(notices, Backend.start().url() + "h5/notice/publish", "", "", "");
        FullWebActivity web = Robolectric.buildActivity(FullWebActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        com.ycbjie.webviewlib.X5WebView webView = web.findViewById(R.id.webView);
        webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "pelvavexWebToApp", "{\"op\":\"refreshNotice\"}", "");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("关于召开组织生活会的通知", row(list, 0).titleTv.getText().toString());
    }
}
