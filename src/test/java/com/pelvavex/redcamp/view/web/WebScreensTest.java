package com.pelvavex.redcamp.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oimcore.OIMServer;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.backend.Backend;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.view.grow.GrowFragment;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.splash.SplashActivity;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import kotlin.jvm.JvmClassMappingKt;

/** The web screens as the app opens them: the page they load, and a page's call over the bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebScreensTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Backend.start();
        System.setProperty("pelvavex.im.host", new OIMServer("redcamp", "redcamp-im").start().url());
    }

    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    /** The intent the last tap started, checked to open the named screen. */
    public static Intent started(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The page has loaded and calls a handler of the app over the bridge. */
    public static void pageCalls(X5WebView webView, String handler, String data, String callbackId) throws Exception {
        webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("AppBridge");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTasksTabsLibraryEntryOpensTheBookPageWhichTalksOverTheBridge() throws Exception {
        UserRepo users = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserRepo.class), null, null);
        users.login("1001", "13800000001", "123456").blockingGet();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.secondTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GrowFragment tasks = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GrowFragment) tasks = (GrowFragment) f;
        }
        tasks.mBinding.eightTv.performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();

        X5WebView webView = web.findViewById(R.id.webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ApiKt.getURL_BOOK() + AccountUtils.getUserToken() + "&uid="));
        assertEquals("图书馆", ((TextView) ((ViewGroup) web.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());

        // the page calls the handler the screen registered; its answer goes back to the page
        pageCalls(webView, "pelvavexWebToApp", "{\"op\":\"getStatusBarHeight\"}", "js_1");
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.matches("WebViewJavascriptBridge\\._reply\\(\"js_1\",\"\\d+\"\\)"));
        pageCalls(webView, "h5ClickBackCallback", "", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void theConsentDialogsPolicyLinkOpensTheSimplePage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.contentTV);
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《隐私政策》".contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                link.onClick(content);   // the tap on the link
            }
        }
        AndroidWebActivity page = Robolectric.buildActivity(AndroidWebActivity.class, started(AndroidWebActivity.class)).setup().get();

        assertEquals("https://privacy.example/privacyPolicy/", shadowOf(page.mBinding.webView).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.mBinding.titleBar.getChildAt(1)).getText().toString());
    }
}
