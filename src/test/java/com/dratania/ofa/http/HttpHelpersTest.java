/*
 * Robolectric tests of two HTTP helpers. JsonRequestParams should merge the fields of a criteria
 * object and added params into one JSON request body. AppUpdateHttpResponseHandler runs end to end
 * against a local JDK HttpServer that serves a version document and a package file. The test
 * subclass judges the version and picks the download URL, and the test pumps the main looper until
 * a callback sets finished. It then checks the downloaded bytes and the install intent.
 */
package com.dratania.ofa.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dratania.ofa.http.asynchttpclient.expand.AppUpdateHttpResponseHandler;
import com.dratania.ofa.http.asynchttpclient.expand.JsonRequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {

    static class Criteria {
        String phone = "13800000000";
    }

    @Test
    public void jsonParamsPutCriteriaAndParamsInOneJsonBody() throws Exception {
        // The Criteria's phone field should end up as a JSON property next to the code param added
        // by put.
        JsonRequestParams params = new JsonRequestParams(new Criteria());
        params.put("code", "42");
        HttpEntity entity = params.getEntity(null);
        assertEquals("application/json", entity.getContentType().getValue());
        JSONObject body = new JSONObject(EntityUtils.toString(entity));
        assertEquals("13800000000", body.getString("phone"));
        assertEquals("42", body.getString("code"));
    }

    /**
     * The dialogs are turned off so no user step is needed, compare and getAppDownloadUrl read the
     * served JSON, and the callbacks record the outcome for the wait loop.
     */
    static class Update extends AppUpdateHttpResponseHandler {
        Boolean latest;
        boolean finished;

        Update(Application app, File apk) {
            super(app, apk);
        }

        @Override
        public boolean compare(String response, int versionCode, String versionName) {
            try {
                // True when the served versionCode is above the installed one; unreadable JSON
                // counts as not newer.
                return new JSONObject(response).getInt("versionCode") > versionCode;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public String getAppDownloadUrl(String response) {
            try {
                return new JSONObject(response).getString("url");
            } catch (Exception e) {
                // With no URL, null is returned instead of throwing.
                return null;
            }
        }

        @Override
        public boolean ifShowAskDownloadDialog() {
            return false;
        }

        @Override
        public boolean ifShowAskInstallDialog() {
            return false;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString, boolean currentLastVersion) {
            // Boxed, so it stays null if onSuccess never runs.
            latest = currentLastVersion;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Any of the three endings sets finished, which stops the wait loop in the test.
            finished = true;
        }

        @Override
        public void onDownloadFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            finished = true;
        }

        @Override
        public void onFinishDownload() {
            finished = true;
        }
    }

    @Test
    public void appUpdateComparesVersionsThenDownloadsAndInstallsThePackage() throws Exception {
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String version = "{\"versionCode\":2,\"url\":\"" + base + "/app.apk\"}";
        server.createContext("/version", ex -> send(ex, version.getBytes(StandardCharsets.UTF_8)));
        server.createContext("/app.apk", ex -> send(ex, apk));
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            File target = new File(app.getCacheDir(), "update.apk");
            Update update = new Update(app, target);
            new AsyncHttpClient().get(base + "/version", update);
            long deadline = System.currentTimeMillis() + 20000;
            // Callbacks posted to the main looper run only when the test idles it, so the loop
            // idles and sleeps until finished is set or 20 seconds pass.
            while (!update.finished && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // The served versionCode 2 is expected to count as newer, so onSuccess reports that
            // the app is not on its latest version.
            assertFalse(update.latest);
            assertTrue(update.success);
            assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
            // After the download, the handler is expected to start an install activity for the
            // file through a FileProvider content URI.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.pelvavex.redcamp.ofa.fileprovider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith(target.getAbsolutePath()));
        } finally {
            server.stop(0);
        }
    }

    private static void send(com.sun.net.httpserver.HttpExchange ex, byte[] body) throws java.io.IOException {
        // The length is known up front, so it goes out as a fixed Content-Length; closing the body
        // stream then ends the exchange.
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
