package com.selbemex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selbemex.webrtc.GetUserMediaImpl;
import com.selbemex.webrtc.RTCManager;
import com.selbemex.webrtc.ThreadUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the SDK as the app does and waits for its background work. */
public final class SdkTestSupport {
    private SdkTestSupport() {}

    /**
     * Statics keep their values between tests: forgets the engine an earlier test built, so that the
     * next one (App.onCreate's, or initRtc's) is built afresh, as in a new process.
     */
    public static void forgetRtc() {
        // Statics outlive a test in the same JVM, so without this getInstance could return an
        // engine an earlier test built.
        RTCManager.instance = null;
        // Reset as well, since a test that switches the video source would otherwise pass its
        // choice on to the next one.
        GetUserMediaImpl.videoFrom = "camera";
    }

    /** RTCManager.init as App.onCreate calls it, then waits for the engine to be built. */
    public static RTCManager initRtc() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        forgetRtc();
        RTCManager.init(app);
        // An empty task submitted after init is queued behind init's work on ThreadUtils.executor.
        // get throws TimeoutException after 20 seconds.
        ThreadUtils.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        return RTCManager.getInstance();
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Work posted to a paused main looper runs only when it is idled, so without this a
            // condition set by main-thread callbacks never turns true.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
