package com.pelvavex.redcamp.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.extens.ActivitysKt;
import com.pelvavex.redcamp.helper.utils.IntentUtil;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** The web screens as the app opens them: the page they load, and a page's call over the bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebScreensTest {
    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void webActivityLoadsTheUrlAndAnswersThePageOverTheBridge() throws Exception {
        // the extras GrowFragment's library entry puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(IntentUtil.INTENT_TITLE, "图书馆")
                .putExtra("intent_extra_from", "图书馆")
                .putExtra("intent_extra_normal", "https://h5.example/book?token=t1");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        X5WebView webView = web.findViewById(R.id.webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://h5.example/book?token=t1"));
        assertEquals("图书馆", ((TextView) ((ViewGroup) web.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());

        // the page has loaded and calls the handler the screen registered; its answer goes back to the page
        webView.getWebViewClient().onPageFinished(webView, loaded);
        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, "pelvavexWebToApp", "{\"op\":\"getStatusBarHeight\"}", "js_1");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.matches("WebViewJavascriptBridge\\._reply\\(\"js_1\",\"\\d+\"\\)"));

        send.invoke(bridge, "h5ClickBackCallback", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void simpleWebPageOpensThroughItsExtension() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivitysKt.intentToMySimpleWebUrl(host, "https://privacy.example/privacyPolicy/", "隐私政策");
        Intent next = shadowOf(host).getNextStartedActivity();
        AndroidWebActivity page = Robolectric.buildActivity(AndroidWebActivity.class, next).setup().get();

        assertEquals("https://privacy.example/privacyPolicy/", shadowOf(page.mBinding.webView).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.mBinding.titleBar.getChildAt(1)).getText().toString());
    }
}
