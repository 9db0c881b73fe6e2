package com.selbemex.registration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.selbemex.ConferenceServer;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VCServiceTest {
    private static List<String> messages() {
        while (true) {
            try {
                List<String> messages = new ArrayList<>();
                for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                    if (intent.hasExtra(VCService.MSG)) {
                        messages.add(intent.getStringExtra(VCService.MSG) + " " + intent.getExtras().get(VCService.DATA_BROADCAST));
                    }
                }
                return messages;
            } catch (java.util.ConcurrentModificationException e) {
                // the service's threads broadcast while the list was read: read it again
            }
        }
    }

    private static Intent login(Context app, String password) {
        return new Intent(app, VCService.class).putExtra(VCService.CMD, VCService.CMD_LOGIN)
                .putExtra(VCService.DATA_ACCOUNT, "ada").putExtra(VCService.DATA_PASSWORD, password);
    }

    @Test
    public void deviceLogsInPollsItsSessionAndLogsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConferenceServer server = new ConferenceServer("1000", "1234");
        server.accounts.put("ada", "secret");
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putString("apiServer", server.hostPort()).putBoolean("useSecure", false).putBoolean("shiTongPlatform", true).commit();
        try {
            ServiceController<VCService> controller = Robolectric.buildService(VCService.class, login(app, "wrong")).create().startCommand(0, 1);
            SdkTestSupport.await(() -> messages().contains("login_failed wrong account or password"));

            controller.withIntent(login(app, "secret")).startCommand(0, 2);
            SdkTestSupport.await(() -> messages().contains("session_id session-0"));
            assertTrue(messages().contains("login_success null"));
            SdkTestSupport.await(() -> server.requests.contains("POST /rest/v1/app1/manager/sessions/session-0/data/"));
            assertTrue(messages().contains("online_status true"));

            controller.withIntent(new Intent(app, VCService.class).putExtra(VCService.CMD, VCService.CMD_LOGOUT)).startCommand(0, 3);
            SdkTestSupport.await(() -> server.sessions.isEmpty());
            assertFalse(controller.get().vcRegistration.isLogined);
        } finally {
            server.stop();
        }
    }
}
