/*
 * Checks under Robolectric that starting the RTC engine through the shared test helper also writes
 * an image file into the app's files directory and stores its path in the preferences. It then
 * checks that an audio-only getUserMedia call, made with the record-audio permission granted and
 * an activity context set, reports a stream id whose local stream holds exactly one audio track.
 */
package com.selbemex.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RTCManagerTest {
    @Test
    public void initBuildsTheEngineAndGetUserMediaMakesAnAudioStream() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RTCManager manager = SdkTestSupport.initRtc();

        String imagePath = new SELBEMEXPreferences(app).getImageFilePath();
        assertEquals(app.getFilesDir() + "/close_video.png", imagePath);
        assertTrue(new File(imagePath).isFile());

        Map<String, Object> constraints = new HashMap<>();
        constraints.put("audio", true);
        constraints.put("video", false);
        AtomicReference<Object[]> result = new AtomicReference<>();
        // The permission is granted on the shadow application before the call, so any permission
        // check made during getUserMedia sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        manager.setActivityContext(app);
        // Both callbacks fill the same reference, so the wait below ends on either outcome. The
        // error callback stores a pair that starts with "error", so on failure the stream lookup
        // at the end finds no stream rather than the test hanging.
        manager.getUserMedia(constraints, args -> result.set(args), args -> result.set(new Object[] {"error", args[0]}));
        // The callback may come after getUserMedia returns, so the test polls until the reference
        // is filled.
        SdkTestSupport.await(() -> result.get() != null);
        String streamId = result.get()[0].toString();
        assertEquals(1, manager.localStreams.get(streamId).audioTracks.size());
    }
}
