/*
 * Exercises three news screens after a login: the tabbed news list with its article page, the
 * combined news list, and the notice list refreshing on a web page's bridge call. Each test builds
 * its screen directly with Robolectric, waits for backend data to reach a RecyclerView, then reads
 * rows through their data bindings. A Points subscriber sits on the default EventBus only around
 * the article tap, so it collects the events that tap posts.
 */
package com.pelvavex.redcamp.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.databinding.ItemNewsBinding;
import com.pelvavex.redcamp.event.JiFenEvent;
import com.pelvavex.redcamp.helper.extens.ActivitysKt;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.web.FullWebActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The news screens (joined through the manifest only): tabs of news, an article's page, the notices. */
public class NewsScreensTest extends UserSteps {
    /** The points events the screens post. */
    public static class Points {
        /**
         * Filled on the posting thread in post order, since the subscriber uses EventBus's default
         * thread mode; only the first entry is read.
         */
        final List<JiFenEvent> events = new ArrayList<>();

        @Subscribe
        public void on(JiFenEvent event) {
            events.add(event);
        }
    }

    @Before
    public void logInFirst() {
        // Every screen here asks the backend for data, which needs a logged-in user first.
        logIn();
    }

    @Test
    public void newsTabsListTheirArticlesAndAnArticleOpensWithItsProgress() throws Exception {
        TrendActivity trend = Robolectric.buildActivity(TrendActivity.class).setup().get();
        CommonNavigator tabs = (CommonNavigator) trend.mBinding.tabIn.getNavigator();
        // The navigator's title views exist only after the tab list has arrived, so the title at
        // index 1 stays null until then.
        waitFor(() -> tabs.getTitle(1) != null);
        assertEquals("党建资讯", ((TextView) tabs.getTitle(1)).getText().toString());
        RecyclerView list = shown(trend, NewListFragment.class).mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ItemNewsBinding article = row(list, 0);
        assertEquals("学习贯彻全会精神", article.titleTv.getText().toString());
        assertEquals("宣传部", article.authorTv.getText().toString());

        Points points = new Points();
        EventBus.getDefault().register(points);
        // One click marks the item read, posts the points event and starts NewDetailActivity, so
        // the subscriber is registered just before it.
        article.newRl.performClick();
        assertTrue(article.getItem().getHasRead().get());
        NewDetailActivity detail = started(NewDetailActivity.class);
        // Unregistering as soon as the detail screen has started keeps later events out of the
        // list and the subscriber from outliving the test.
        EventBus.getDefault().unregister(points);
        assertEquals(article.getItem().url, shadowOf(detail.mBinding.webView).getLastLoadedUrl());
        assertEquals("学习贯彻全会精神", titleBarItem(detail.mBinding.titleBar, 1).getText().toString());
        assertEquals(9, points.events.get(0).getEventId());   // reading news reports its points
        // The chrome client's progress callback is called by hand: 40 sets the bar's horizontal
        // scale to 0.4, and 100 hides the bar.
        detail.mBinding.webView.getWebChromeClient().onProgressChanged(detail.mBinding.webView, 40);
        assertEquals(0.4f, detail.mBinding.progressView.getScaleX(), 0.001f);
        detail.mBinding.webView.getWebChromeClient().onProgressChanged(detail.mBinding.webView, 100);
        assertEquals(View.GONE, detail.mBinding.progressView.getVisibility());
    }

    @Test
    public void theNewsScreenListsEveryTabsNewsNewestFirst() throws Exception {
        NewActivity news = Robolectric.buildActivity(NewActivity.class).setup().get();
        // Two rows means the articles of both tabs have arrived; row 0 is expected to be the newer
        // one.
        waitFor(() -> news.mBinding.recyclerView.getChildCount() == 2);
        assertEquals("基层党建工作经验交流", ((ItemNewsBinding) row(news.mBinding.recyclerView, 0)).titleTv.getText().toString());
        assertEquals("学习贯彻全会精神", ((ItemNewsBinding) row(news.mBinding.recyclerView, 1)).titleTv.getText().toString());
    }

    @Test
    public void noticesReloadWhenAPageSaysOneWasPublished() throws Exception {
        CommitNoticeActivity notices = Robolectric.buildActivity(CommitNoticeActivity.class).setup().get();
        RecyclerView list = notices.mBinding.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("关于开展党史学习教育的通知", ((ItemNewsBinding) row(list, 0)).titleTv.getText().toString());

        // a web page publishes a notice and tells the app over the bridge
        Backend.start().addNotice("1001", "关于召开组织生活会的通知", "党委办公室");
        // Opens the publish page through the app's URL helper, which starts FullWebActivity;
        // started() then picks that activity up.
        ActivitysKt.intentToUrl(notices, Backend.start().url() + "h5/notice/publish", "", "", "");
        FullWebActivity web = started(FullWebActivity.class);
        // pageCalls invokes the named JavaScript interface on the web view with a refreshNotice
        // message, as the page itself would.
        pageCalls(web.findViewById(R.id.webView), "pelvavexWebToApp", "{\"op\":\"refreshNotice\"}", "");
        // The adapter count is awaited because the reload replaces the list's data; the notice
        // added above is then first.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("关于召开组织生活会的通知", ((ItemNewsBinding) row(list, 0)).titleTv.getText().toString());
    }
}
