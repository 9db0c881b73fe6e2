/*
 * Holds a pending request to enter a live room for permission handling. proceed asks for
 * PERMISSION_GOTOLIVE with request code 1010, grant opens the room through gotoLive with the
 * stored ids, and cancel shows a toast. Each step does nothing once the activity is gone.
 */
package com.pelvavex.redcamp.helper.extens

import android.app.Activity
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/**
 *  进入直播间的权限请求，liveType 为直播间类型
 */
class ActivityGotoLivePermissionRequest(
    target: Activity,
    val roomId: String,
    val teacherAccount: String,
    val liveType: Int = 3,
    val lessonId:Int = 0
) : GrantableRequest {

    /**
     * Weak, so a pending request does not keep the activity from being collected.
     */
    private val weakTarget: WeakReference<Activity> = WeakReference(target)

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.toast("请授予本应用相关权限！")
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        gotoLive(target, roomId, teacherAccount,liveType,lessonId)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_GOTOLIVE, 1010)
    }
}
