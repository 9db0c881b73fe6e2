/*
 * Runs one conference through a SELBEMEX instance. onCreate reads the Call, sets the listener and
 * the call's options, then connects. The listener puts the local and remote video views into their
 * containers and calls leave() when the conference ends or joining fails. Every way out goes
 * through leave() or onDestroy, and both disconnect.
 */
package com.pelvavex.redcamp.view.room.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.extens.toast
import com.selbemex.SELBEMEX
import com.selbemex.SELBEMEXView
import com.selbemex.callbacks.CallBack
import com.selbemex.entities.Call
import com.selbemex.entities.ErrorCode
import com.selbemex.listeners.SELBEMEXListenerImpl

/**
 * The conference screen: joins the conference of the [Call] the room list hands in ("call"), shows
 * the local and the remote video, and leaves on hang-up or when the conference ends.
 */
class ZJConferenceActivity : AppCompatActivity() {
    lateinit var selbemex: SELBEMEX
    private lateinit var localVideo: FrameLayout
    private lateinit var remoteVideo: FrameLayout

    /**
     * Each callback that touches views or finishes the screen first moves to the UI thread with
     * runOnUiThread.
     */
    private val listener = object : SELBEMEXListenerImpl() {
        override fun onLocalVideo(streamId: String?, view: SELBEMEXView) = runOnUiThread { show(localVideo, view) }

        override fun onRemoteVideo(streamId: String?, view: SELBEMEXView) = runOnUiThread { show(remoteVideo, view) }

        override fun onDisconnect(reason: String?) = runOnUiThread { leave(reason) }

        override fun onError(error: ErrorCode, info: String?) {
            // Other error codes are ignored, and the screen stays open.
            if (error == ErrorCode.joinConferenceFailed) runOnUiThread { leave(info) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zj_conference_activity)
        localVideo = findViewById(R.id.local_video)!!
        remoteVideo = findViewById(R.id.remote_video)!!
        findViewById<View>(R.id.hang_up)!!.setOnClickListener { leave(null) }
        val call = intent.getSerializableExtra("call") as Call
        selbemex = SELBEMEX(this)
        // The listener and options are set before connect(), so callbacks raised while joining
        // reach this screen.
        selbemex.setSELBEMEXListener(listener)
        selbemex.setCheckdup(call.checkDup)
        selbemex.setHideMe(call.isHideMe)
        selbemex.connect(call.channel, call.password, call.nickname, object : CallBack {
            // Nothing to do on success; video arrives through the listener.
            override fun success(jsonData: String?) {}

            override fun failure(desc: String?) = runOnUiThread { leave(desc) }
        })
    }

    private fun show(container: FrameLayout, view: SELBEMEXView) {
        view.setObjectFit("cover")
        // Clearing first makes a new stream replace the old view instead of stacking on top of it.
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Hangs up (telling why, when the conference ended or could not be joined) and closes the screen. */
    private fun leave(reason: String?) {
        // A second trigger, such as a disconnect reported after a hang-up, returns here with no
        // second toast or disconnect.
        if (isFinishing) return
        if (!reason.isNullOrEmpty()) toast(reason)
        selbemex.disconnect()
        finish()
    }

    override fun onDestroy() {
        // Covers leaving by the back button or by the system, neither of which passes through
        // leave().
        selbemex.disconnect()
        super.onDestroy()
    }
}
