/*
 * Each of five Countly widget subclasses, given a count key, must record a click event keyed with
 * _c and a long-click event keyed with _lc; the events are checked in Countly's stored queue.
 */
package com.dratania.ofa.ui.countly;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;

@RunWith(RobolectricTestRunner.class)
public class CountlyWidgetsTest {

    @Test
    public void eachWidgetRecordsItsClickAndLongClickKeys() {
        Application app = RuntimeEnvironment.getApplication();
        // the host app starts the tracking API; the events stay queued on the device
        Countly.sharedInstance().init(new CountlyConfig(app, "app-key", "http://127.0.0.1:9")
                .setDeviceId("device-1")).setEventQueueSizeToSend(100);
        View[] widgets = {new CountlyButton(app), new CountlyImageView(app), new CountlyLinearLayout(app),
                new CountlyRelativeLayout(app), new CountlyTextView(app)};
        for (int i = 0; i < widgets.length; i++) {
            ((Countable) widgets[i]).setCountkey("w" + i);
            // No-op listeners give performClick and performLongClick a handler to run; the
            // long-click one returns true to mark the event consumed.
            widgets[i].setOnClickListener(v -> { });
            widgets[i].setOnLongClickListener(v -> true);
            widgets[i].performClick();
            widgets[i].performLongClick();
        }
        // The ten events stay below the queue threshold of 100 set above, so they are read back
        // here from Countly's EVENTS entry; a failing assertion prints the whole stored string.
        String events = app.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE).getString("EVENTS", "");
        for (int i = 0; i < widgets.length; i++) {
            assertTrue(events, events.contains("\"key\":\"w" + i + "_c\""));
            assertTrue(events, events.contains("\"key\":\"w" + i + "_lc\""));
        }
    }
}
