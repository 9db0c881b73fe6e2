/*
 * Test helpers for the IM SDK: start launches a local OIMServer with users u1/t1 and u2/t2 and
 * clears the SDK's static state; connect then initialises the SDK and logs in as u1; waitFor polls
 * a condition while driving the main looper. start must run before connect in each test.
 */
package com.pelvavex.live.im;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.oimcore.OIMServer;
import com.pelvavex.live.im.api.OIMRetrofitManager;
import com.pelvavex.live.im.util.DuplicateManager;
import com.pelvavex.live.im.util.OIMDataManager;
import com.pelvavex.live.im.util.OIMMsgProcessor;
import com.pelvavex.live.im.util.ZGLDaoManager;

import java.util.function.BooleanSupplier;

/** Starts the replacement IM server, points the SDK at it and clears the SDK's singletons. */
public class ImTestSupport {
    public static OIMServer start() throws Exception {
        OIMServer server = new OIMServer("redcamp", "redcamp-im").start();
        server.addUser("u1", "t1");
        server.addUser("u2", "t2");
        System.setProperty("pelvavex.im.host", server.url());
        OIMRetrofitManager.reset();
        // Nulling these singletons and resetting the Retrofit manager makes each test build fresh
        // instances against its new server instead of reusing those from an earlier test.
        ZGLDaoManager.INSTANCE = null;
        OIMDataManager.INSTANCE = null;
        OIMMsgProcessor.INSTANCE = null;
        OIMSDK.INSTANCE = null;
        OIMSDK.mIsFirst = true;
        DuplicateManager.getInstance().destroy();
        return server;
    }

    /** init + connect as u1 and wait for the connected state. */
    public static Application connect(OIMCallback.OnConnectListener listener, boolean[] connected) {
        Application app = RuntimeEnvironment.getApplication();
        OIMSDK.init(app, true);
        OIMSDK.getInstance().connect("u1", "t1", listener);
        waitFor(() -> connected[0]);
        return app;
    }

    public static void waitFor(BooleanSupplier condition) {
        // The 10-second deadline turns a stuck condition into a "timed out" failure; each 20 ms
        // round idles the main looper so callbacks posted to it run before the next check.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
