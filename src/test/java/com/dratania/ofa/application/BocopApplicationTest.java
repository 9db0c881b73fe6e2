/*
 * Robolectric boots BocopApplication as the test application, and the test checks what its startup
 * left behind: a static accessor returning the same instance, an initialised ImageLoader, a
 * HumpMarkedInjectMapping, log output through Logger, and a crash listener reached through the
 * default uncaught-exception handler.
 */
package com.dratania.ofa.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.ofa.activity.HumpMarkedInjectMapping;
import com.dratania.ofa.exception.BocopCrashHandler;
import com.dratania.ofa.log.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BocopApplication.class)
public class BocopApplicationTest {

    @Test
    public void onCreateSetsUpLoggingImageLoaderMappingAndCrashHandler() {
        BocopApplication app = (BocopApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BocopApplication.getApplication());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(app.getInjectMapping() instanceof HumpMarkedInjectMapping);

        Logger.i("bocop", "hello");
        // ShadowLog records android.util.Log calls by tag, so Logger.i must pass the tag and
        // message through unchanged as the first entry.
        assertEquals("hello", ShadowLog.getLogsForTag("bocop").get(0).msg);

        List<Throwable> crashes = new ArrayList<>();
        // The global handler is saved first and put back in finally, so later tests in the same
        // JVM keep the original handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            app.setOnCrashedListener((thread, ex) -> crashes.add(ex));
            assertSame(BocopCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            BocopCrashHandler.getInstance().mDefaultHandler = null;
            IllegalStateException boom = new IllegalStateException("boom");
            // The handler is called directly on this thread, so no thread actually dies; the
            // listener must see exactly this exception, once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
            assertEquals(1, crashes.size());
            assertSame(boom, crashes.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
