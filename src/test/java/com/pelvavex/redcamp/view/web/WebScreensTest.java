package com.pelvavex.redcamp.view.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.helper.utils.IntentUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web screens as the app opens them: the page they load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WebScreensTest {
    @After
    public void tearDown() {
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void simpleWebPageLoadsTheUrlItIsOpenedWith() {
        // the extras Activitys.kt's intentToMySimpleWebUrl puts (that file is left out until WebActivity compiles)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidWebActivity.class)
                .putExtra("intent_extra_normal", "https://privacy.example/privacyPolicy/")
                .putExtra(IntentUtil.INTENT_TITLE, "隐私政策");
        AndroidWebActivity page = Robolectric.buildActivity(AndroidWebActivity.class, intent).setup().get();

        assertEquals("https://privacy.example/privacyPolicy/", shadowOf(page.mBinding.webView).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.mBinding.titleBar.getChildAt(1)).getText().toString());
    }
}
