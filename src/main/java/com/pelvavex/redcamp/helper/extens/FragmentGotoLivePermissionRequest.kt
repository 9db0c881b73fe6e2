/*
 * Holds a pending live-room permission request for a Fragment: proceed asks for
 * PERMISSION_GOTOLIVE with code 1010, grant opens the live screen with the stored values, and
 * cancel reports the denial.
 */
package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import androidx.fragment.app.Fragment
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class FragmentGotoLivePermissionRequest(
        target: Fragment,
        val roomId: String,
        val teacherAccount: String,
        val liveType: Int = 3,
        val lessonId: Int = 0) : GrantableRequest {
    /**
     * Held weakly so a pending request does not keep the Fragment alive; every callback returns
     * silently once it has been collected.
     */
    private val weakTarget: WeakReference<Fragment> = WeakReference(target)
    override fun cancel() {
        val target = weakTarget.get() ?: return

        livePermissionDenied(target)
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        gotoLive(target.activity as Activity, roomId, teacherAccount, liveType, lessonId)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_GOTOLIVE, 1010)
    }

}
