/*
 * Gates entry to a live room behind camera and microphone permission, for both fragments and
 * activities. Each check calls gotoLive at once when both permissions are held; otherwise it
 * stores the arguments in the shared PENDING_GOTOLIVE slot and asks the system under
 * REQUEST_GOTOLIVE. The host's permission callback must forward to the matching
 * onLiveRequestPermissionsResult, which runs the stored request only if every result is granted,
 * shows a toast otherwise, and then clears the slot. Since the slot is file-level, a second
 * request made before the result arrives replaces the first.
 */
@file:JvmName("IndexFragmentPermissionsDispatcher")

package com.pelvavex.redcamp.helper.extens

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.pelvavex.redcamp.aop.annotation.CheckLogin
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

const val TYPE_LIVE_BIG = 3
const val TYPE_LIVE_SMALL = 4

/**
 * Both entries must be granted; if either is missing, the check takes the request path.
 */
internal val PERMISSION_GOTOLIVE = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
private const val REQUEST_GOTOLIVE = 1010

/**
 * Holds at most one outstanding request from any fragment or activity, and is null when none is
 * waiting.
 */
private var PENDING_GOTOLIVE: GrantableRequest? = null

@CheckLogin
fun Fragment.gotoLiveWithPermissionCheck(roomId: String, teacherAccount: String = "", liveType: Int = TYPE_LIVE_BIG, lessonId: Int = 0) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_GOTOLIVE)) {
        gotoLive(activity as Activity, roomId, teacherAccount, liveType, lessonId)
    } else {
        // Fragment.requestPermissions sends the result to this fragment's own callback, so that
        // callback must call onLiveRequestPermissionsResult.
        PENDING_GOTOLIVE = FragmentGotoLivePermissionRequest(this, roomId, teacherAccount, liveType, lessonId)
        requestPermissions(PERMISSION_GOTOLIVE, REQUEST_GOTOLIVE)
    }
}

@CheckLogin
fun gotoLive(activity: Activity, roomId: String, teacherAccount: String, liveType: Int = TYPE_LIVE_BIG, lessonId: Int = 0) {
}

fun livePermissionDenied(fragment: Fragment) {
    fragment.toast("请授予本应用相关权限！")
}

fun Fragment.onLiveRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOTOLIVE -> {
            // A fragment request calls gotoLive directly with the fragment's current activity, and
            // any other pending type falls back to grant().
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                (PENDING_GOTOLIVE as? FragmentGotoLivePermissionRequest)?.let { gotoLive(requireActivity(), it.roomId, it.teacherAccount, it.liveType, it.lessonId) } ?: PENDING_GOTOLIVE?.grant()
            } else {
                livePermissionDenied(this)
            }
            // Cleared on both outcomes, so a later result with the same code finds nothing to run.
            PENDING_GOTOLIVE = null
        }
    }
}

@CheckLogin
fun Activity.gotoLiveWithPermissionCheck(roomId: String, teacherAccount: String, liveType: Int = TYPE_LIVE_BIG, lessonId: Int = 0) {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_GOTOLIVE)) {
        gotoLive(this, roomId, teacherAccount, liveType, lessonId)
    } else {
        PENDING_GOTOLIVE = ActivityGotoLivePermissionRequest(this, roomId, teacherAccount, liveType, lessonId)
        ActivityCompat.requestPermissions(this, PERMISSION_GOTOLIVE, REQUEST_GOTOLIVE)
    }
}

fun Activity.onLiveRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_GOTOLIVE -> {
            // Unlike the fragment path, this only calls grant() on whatever request is pending.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                PENDING_GOTOLIVE?.grant()
            } else {
                toast("请授予本应用相关权限！")
            }
            PENDING_GOTOLIVE = null
        }
    }
}
