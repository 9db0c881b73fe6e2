package com.pelvavex.redcamp.task

import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import org.jay.launchstarter.Task

/** Start-up task: loads the X5 web core that the web screens use. */
class XWebTask : Task() {
    /**
     * Nothing waits for the core to load. If X5 does not load, isX5 is false and that is only
     * logged.
     */
    override fun run() {
        QbSdk.initX5Environment(mContext, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isX5: Boolean) {
                Log.i("XWebTask", "X5 core loaded: $isX5")
            }
        })
    }
}
