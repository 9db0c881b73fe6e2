package com.pelvavex.redcamp.view.room

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.pelvavex.redcamp.helper.utils.DialogUtils
import java.lang.ref.WeakReference

/**
 * Brings the conference check's answer (sent from its network thread) to the room list on the
 * main thread: 0 joins the conference, 1 says the room can't be joined.
 */
class MainHandler(fragment: RoomListFragment) : Handler(Looper.getMainLooper()) {
    /**
     * Held weakly so a pending message does not keep a closed room list alive. A message that
     * arrives after the list is gone is dropped before the loading dialog is dismissed.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun handleMessage(msg: Message) {
        val fragment = fragmentRef.get() ?: return
        DialogUtils.dismissLoadingDialog()
        when (msg.what) {
            0 -> fragment.goToConference()
            1 -> fragment.displayMessage("会议不存在或暂时无法加入")
        }
    }
}
