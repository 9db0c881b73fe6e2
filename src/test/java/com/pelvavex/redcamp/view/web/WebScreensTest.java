/*
 * Checks the web screens as the app opens them: the book page from a tab's library entry, a page
 * elsewhere opened from a URL, and the policy page from the splash consent dialog. Each test
 * drives the launching screen, builds the started activity from the recorded intent, and asserts
 * on the URL the web view last loaded and on the title bar. The first test also simulates page
 * calls over the JavaScript bridge and then checks that the closed activity can be collected. The
 * second test checks how a document link is redirected and that file-URL access stays off.
 */
package com.pelvavex.redcamp.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.extens.ActivitysKt;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.remote.ApiKt;
import com.pelvavex.redcamp.view.home.UserSteps;
import com.pelvavex.redcamp.view.main.MainActivity;
import com.pelvavex.redcamp.view.splash.SplashActivity;
import com.ycbjie.webviewlib.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;

/** The web screens as the app opens them: the page they load, and a page's call over the bridge. */
public class WebScreensTest extends UserSteps {
    @Test
    public void theTasksTabsLibraryEntryOpensTheBookPageWhichTalksOverTheBridge() throws Exception {
        logIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        growTab(home.get()).mBinding.eightTv.performClick();
        // The main activity is paused and stopped before the web activity is built from the intent
        // its click recorded, matching the order the platform uses when one screen starts another.
        home.pause().stop();
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class, nextStarted(WebActivity.class.getName())).setup();
        WebActivity web = page.get();

        X5WebView webView = web.findViewById(R.id.webView);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // The URL must begin with the book base, the logged-in user's token and the uid parameter;
        // on failure the actual URL is printed.
        assertTrue(loaded, loaded.startsWith(ApiKt.getURL_BOOK() + AccountUtils.getUserToken() + "&uid="));
        assertEquals("图书馆", titleBarItem(web.findViewById(R.id.titleBar), 1).getText().toString());

        // the page calls the handler the screen registered; its answer goes back to the page
        pageCalls(webView, "pelvavexWebToApp", "{\"op\":\"getStatusBarHeight\"}", "js_1");
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        // The reply must be the bridge's _reply call carrying the same callback id and a string of
        // digits.
        assertTrue(answer, answer.matches("WebViewJavascriptBridge\\._reply\\(\"js_1\",\"\\d+\"\\)"));
        // The page's back callback must finish the activity.
        pageCalls(webView, "h5ClickBackCallback", "", "");
        assertTrue(web.isFinishing());
        page.pause().stop().destroy();   // and it closes without a throw
        // The main screen is brought back so only it remains running.
        home.restart().resume();

        // nothing keeps the closed page, the views it read included
        WeakReference<WebActivity> closed = new WeakReference<>(web);
        // Clearing every strong local reference leaves only the weak one, so a surviving activity
        // means something else still holds it.
        web = null;
        webView = null;
        page = null;
        // Up to twenty collections, fifty milliseconds apart, give the collector about a second
        // before the assertion.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    @Test
    public void aPageElsewhereGetsNoTokenAndItsDocumentLinkNoFileAccess() throws Exception {
        logIn();
        // The helper is given no token arguments, and the full-screen page must load the URL
        // unchanged, with nothing appended.
        ActivitysKt.intentToUrl(main(), "https://elsewhere.example/page.html", null, "", "");
        FullWebActivity page = started(FullWebActivity.class);
        X5WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://elsewhere.example/page.html", shadowOf(webView).getLastLoadedUrl());

        // a link to a document opens in the online viewer, with file pages kept from other files
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);   // a device's default (not Robolectric's)
        // Calling the client directly stands for the page following a document link; the loaded
        // URL becomes the viewer address with the link as its src parameter.
        webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://elsewhere.example/plan.docx");
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=https://elsewhere.example/plan.docx", shadowOf(webView).getLastLoadedUrl());
        // Universal file-URL access must still be off after the redirect.
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void theConsentDialogsPolicyLinkOpensTheSimplePage() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.contentTV);
        Spanned text = (Spanned) content.getText();
        // The consent text holds several clickable spans; only the one whose covered text is the
        // policy title is clicked.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《隐私政策》".contentEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))) {
                link.onClick(content);   // the tap on the link
            }
        }
        AndroidWebActivity page = started(AndroidWebActivity.class);

        // The policy page must load its URL and show its title in the title bar.
        assertEquals("https://privacy.example/privacyPolicy/", shadowOf(page.mBinding.webView).getLastLoadedUrl());
        assertEquals("隐私政策", titleBarItem(page.mBinding.titleBar, 1).getText().toString());
    }
}
