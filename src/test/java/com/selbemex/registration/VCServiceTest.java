/*
 * Runs VCService under Robolectric against a local HTTPS and WebSocket server and checks the
 * broadcasts it sends through login, the push channel, an incoming call and logout. Each
 * VCRegistrationUtil call only records a service start. The test then hands that intent to the
 * same ServiceController with a rising start id, so the steps run in order on one service
 * instance. The dispatcher records every request and keeps the sockets whose auth passed, which
 * the test uses to push an event and to see the channel close. Results come back through the
 * application's broadcast list, read with a retry while the service's threads may still be
 * writing.
 */
package com.selbemex.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;
import com.selbemex.entities.IncomingCall;
import com.selbemex.utils.OkHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/** Device registration as VCRegistrationUtil drives VCService: login, the push channel, a call refused, logout. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS, on every machine
public class VCServiceTest {
    /**
     * Stand-in for the registration server (https only, as the SDK reaches it): checks the account at
     * login, then runs the push channel (wss), which checks the device's signed auth, and takes a
     * refused call's end_session.
     */
    static class RegistrationServer extends Dispatcher {
        /**
         * Serves on a loopback port chosen at start, over TLS with the certificate below.
         */
        final MockWebServer server = new MockWebServer();
        /**
         * Each request is recorded as method, path and body; the copy-on-write list lets the test
         * read it while server threads append.
         */
        final List<String> requests = new CopyOnWriteArrayList<>();
        /**
         * Holds only sockets whose auth passed, and closing removes them, so an empty list means
         * the channel was closed.
         */
        final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
        /**
         * Self-signed, with the loopback address as subject alternative name, so hostname checks
         * pass once the certificate is trusted.
         */
        final HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();

        RegistrationServer() throws IOException {
            // The second argument turns off proxy tunnelling, so clients open TLS directly.
            server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
            server.setDispatcher(this);
            // Port 0 lets the system pick a free port, which host() reads back, so host() is only
            // meaningful after this start.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        }

        String host() {
            // Host and port without a scheme, used both as the stored server setting and as the
            // hosts in the login reply.
            return "127.0.0.1:" + server.getPort();
        }

        /** The platform (the JDK's trust store setting) now trusts the server, as it trusts a CA-signed one. */
        void trusted() throws Exception {
            // An empty in-memory JKS store gets only the server's certificate; the password only
            // protects the temporary file it is written to.
            KeyStore store = KeyStore.getInstance("JKS");
            store.load(null, null);
            store.setCertificateEntry("server", certificate.certificate());
            File file = File.createTempFile("trusted", ".jks");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                store.store(out, "secret".toCharArray());
            }
            // The JDK's default trust manager reads these properties, and the shared client is
            // reset so the next request builds one with this trust.
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "secret");
            OkHttpUtil.resetClient();
        }

        static String md5(String text) throws Exception {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // A signum of 1 makes BigInteger read the digest as unsigned, and the 32-digit padding
            // keeps leading zero bytes, so a digest starting 0x0a prints as 0a, not a.
            return String.format("%032x", new BigInteger(1, digest));
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl().encodedPath();
            // The body is read for every request, including the WebSocket upgrade with its empty
            // body, so each one lands in requests.
            String body = request.getBody().readUtf8();
            requests.add(request.getMethod() + " " + path + " " + body);
            try {
                if (path.equals("/api/v3/app/user/login/verify_user.shtml")) {
                    JSONObject login = new JSONObject(body);
                    // Only this account and password pass; the reply nests the user as a JSON
                    // string under results, pointing both hosts back at this server.
                    boolean known = "ada".equals(login.optString("account")) && "secret".equals(login.optString("pwd"));
                    JSONObject user = new JSONObject().put("userName", "ada").put("trueName", "Ada")
                            .put("mcuHost", host()).put("reqisterHost", host());
                    // A refused login returns code 401 with a text in results, which the service
                    // passes on in its login_failed broadcast.
                    return new MockResponse().setBody(known ? new JSONObject().put("code", 200).put("results", user.toString()).toString()
                            : new JSONObject().put("code", 401).put("results", "wrong account or password").toString());
                }
                // The push channel is the root path upgraded to a WebSocket.
                if (path.equals("/")) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onMessage(WebSocket socket, String text) {
                            try {
                                JSONObject auth = new JSONObject(text);
                                // The password must equal the MD5 of the fixed prefix followed by
                                // the message's hash field; for a hash of x, that is md5 of
                                // secret__x.
                                boolean signed = md5("secret__" + auth.optString("hash")).equals(auth.optString("password"));
                                if (signed) {
                                    sockets.add(socket);
                                }
                                // Either way the client gets an authentication event, with code
                                // 200 or 401.
                                socket.send(new JSONObject().put("_eventName", "authentication").put("code", signed ? 200 : 401).toString());
                            } catch (Exception e) {
                                // A malformed auth message closes the socket with protocol error
                                // code 1002.
                                socket.close(1002, e.toString());
                            }
                        }

                        @Override
                        public void onClosing(WebSocket socket, int code, String reason) {
                            // The socket leaves the list first, then the close is echoed with the
                            // same code to finish the closing handshake.
                            sockets.remove(socket);
                            socket.close(code, null);
                        }
                    });
                }
                // Any other path, end_session included, gets a generic success body.
                return new MockResponse().setBody("{\"status\":\"success\"}");
            } catch (JSONException e) {
                // A login body that is not valid JSON gets a 400 status.
                return new MockResponse().setResponseCode(400);
            }
        }
    }

    private static List<Intent> broadcasts() {
        while (true) {
            try {
                // The broadcast list is copied while service threads may append to it; a
                // ConcurrentModificationException during the copy simply restarts the read.
                return new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
            } catch (java.util.ConcurrentModificationException e) {
                // the service's threads broadcast while the list was read: read it again
            }
        }
    }

    private static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (Intent intent : broadcasts()) {
            if (intent.hasExtra(VCService.MSG)) {
                // Each broadcast with a message becomes message, a space and the data extra, so
                // absent data reads as null, as in login_success null.
                messages.add(intent.getStringExtra(VCService.MSG) + " " + intent.getExtras().get(VCService.DATA_BROADCAST));
            }
        }
        return messages;
    }

    /** The intent VCRegistrationUtil started the service with. */
    private static Intent started(Context app) {
        // Takes the next recorded service start and checks that it targets VCService.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VCService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void deviceLogsInGoesOnlineRefusesAPushedCallAndLogsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RegistrationServer server = new RegistrationServer();
        // where devices register: a setting the SDK only reads
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit().putString("newApiServer", server.host()).commit();
        try {
            // a server that no CA the device trusts vouches for gets no request
            VCRegistrationUtil.login(app, null, "ada", "secret");
            // Without trust the TLS handshake fails before the dispatcher sees anything, so
            // requests stays empty even though login_failed is broadcast.
            ServiceController<VCService> service = Robolectric.buildService(VCService.class, started(app)).create().startCommand(0, 1);
            SdkTestSupport.await(() -> messages().stream().anyMatch(m -> m.startsWith("login_failed ")));
            assertTrue(server.requests.toString(), server.requests.isEmpty());

            server.trusted();
            // Once trusted, a wrong password reaches the server, and its results text comes back
            // verbatim in the broadcast.
            VCRegistrationUtil.login(app, null, "ada", "wrong");
            service.withIntent(started(app)).startCommand(0, 2);
            SdkTestSupport.await(() -> messages().contains("login_failed wrong account or password"));

            VCRegistrationUtil.login(app, null, "ada", "secret");
            service.withIntent(started(app)).startCommand(0, 3);
            SdkTestSupport.await(() -> messages().contains("online_status true"));   // the push channel took the signed auth
            // A successful login carries no data extra.
            assertTrue(messages().contains("login_success null"));
            // a hangup before any call came in is skipped: no session is ended
            VCRegistrationUtil.hangup(app, 1);
            service.withIntent(started(app)).startCommand(0, 4);
            // The first hangup came before any incoming call, so no end_session may have been
            // posted.
            assertTrue(server.requests.toString(), server.requests.stream().noneMatch(r -> r.contains("end_session")));

            // Sent on the first authenticated socket, with the call data as a nested JSON string.
            server.sockets.get(0).send(new JSONObject().put("_command", "event").put("_eventName", "incoming").put("data",
                    new JSONObject().put("conference_alias", "1000").put("remote_display_name", "Bob").put("token", "t-1").toString()).toString());
            SdkTestSupport.await(() -> messages().stream().anyMatch(m -> m.startsWith("incoming ")));
            IncomingCall call = null;
            // The last incoming broadcast is used, and it carries the call as a serializable
            // IncomingCall.
            for (Intent intent : broadcasts()) {
                if (VCService.MSG_INCOMING.equals(intent.getStringExtra(VCService.MSG))) {
                    call = (IncomingCall) intent.getSerializableExtra(VCService.DATA_BROADCAST);
                }
            }
            assertEquals("1000", call.getConferenceAlias());
            assertEquals("Bob", call.getRemoteName());

            VCRegistrationUtil.hangup(app, 1);
            service.withIntent(started(app)).startCommand(0, 5);
            // A hangup after the call arrived ends the session named by its conference alias, with
            // reason busy.
            SdkTestSupport.await(() -> server.requests.contains("POST /api/services/1000/end_session {\"reason\":\"busy\"}"));

            VCRegistrationUtil.logout(app);
            service.withIntent(started(app)).startCommand(0, 6);
            // Logout must close the push channel, leaving no authenticated socket, and clear the
            // login flag.
            SdkTestSupport.await(() -> server.sockets.isEmpty());
            assertFalse(service.get().vcRegistration.isLogined);
        } finally {
            // Runs even when an assertion fails, so the server stops and later tests in the same
            // JVM do not inherit this trust store or client.
            server.server.shutdown();
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            OkHttpUtil.resetClient();
        }
    }
}
