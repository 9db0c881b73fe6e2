/*
 * Checks that with the manufacturer set to vivo the SDK obtains a vivo push token, registers it
 * with the server under u1 after connecting, and unregisters it when destroyed.
 */
package com.pelvavex.live.im;

import static org.junit.Assert.assertEquals;

import com.oimcore.OIMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    OIMServer server;

    @Before
    public void setUp() throws Exception {
        server = ImTestSupport.start();
    }

    @After
    public void tearDown() {
        // Only the server is stopped here because the test itself destroys the SDK and waits on
        // the effect.
        server.stop();
    }

    @Test
    public void vendorTokenIsRegisteredAfterConnectAndRemovedOnDestroy() {
        // The manufacturer decides which vendor callback receives the token; only onVivo stores
        // one.
        ShadowBuild.setManufacturer("vivo");
        final String[] token = new String[1];
        OIMSDK.getInstance().setPushTokenCallback(new OIMCallback.onPushTokenCallback() {
            @Override
            public void onMi(String t) {
            }

            @Override
            public void onHw(String t) {
            }

            @Override
            public void onVivo(String t) {
                token[0] = t;
            }

            @Override
            public void onOppo(String t) {
            }
        });
        final boolean[] connected = new boolean[1];
        ImTestSupport.connect(new OIMCallback.OnConnectListener() {
            @Override
            public void onStateConnected() {
                connected[0] = true;
            }

            @Override
            public void onStateDisconnected(int code, String reason) {
            }

            @Override
            public void onStateReconnecting() {
            }
        }, connected);
        // connect does not wait for registration, so the server's device table is polled.
        ImTestSupport.waitFor(() -> server.devices.containsKey("u1"));
        assertEquals("vivo", server.devices.get("u1").get("device").getAsString());
        // If onVivo never fires, token[0] stays null and this comparison fails.
        assertEquals(token[0], server.devices.get("u1").get("device_token").getAsString());

        // Destroying the SDK must remove the device entry from the server.
        OIMSDK.getInstance().destroy();
        ImTestSupport.waitFor(() -> !server.devices.containsKey("u1"));
    }
}
