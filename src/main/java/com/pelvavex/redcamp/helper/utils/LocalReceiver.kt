package com.pelvavex.redcamp.helper.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelvavex.redcamp.event.EventVodQuit
import org.greenrobot.eventbus.EventBus

/**
 * Registered by PlaybackProgressManager for the players' quit broadcasts; passes each on as
 * [EventVodQuit], so that lists reload their progress.
 */
class LocalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent is not read: every broadcast this receiver gets becomes one EventVodQuit.
        EventBus.getDefault().post(EventVodQuit())
    }
}
