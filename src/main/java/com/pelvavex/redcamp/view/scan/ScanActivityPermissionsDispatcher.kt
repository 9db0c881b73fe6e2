/*
 * Runs ScanActivity's startSpotAndShowRect only with the camera permission: the check function
 * calls it at once when the permission is held and otherwise asks the system, and the result
 * function, given the system's answer, calls it or permissionDenied.
 */
@file:JvmName("ScanActivityPermissionsDispatcher")

package com.pelvavex.redcamp.view.scan

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/** The permission checks of ScanActivity's @NeedsPermission and @OnPermissionDenied methods. */
private const val REQUEST_STARTSPOTANDSHOWRECT = 0

private val PERMISSION_STARTSPOTANDSHOWRECT = arrayOf("android.permission.CAMERA")

fun ScanActivity.startSpotAndShowRectWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STARTSPOTANDSHOWRECT)) {
        startSpotAndShowRect()
    } else {
        // Request code 0 is what onRequestPermissionsResult matches to route the answer back here.
        ActivityCompat.requestPermissions(this, PERMISSION_STARTSPOTANDSHOWRECT, REQUEST_STARTSPOTANDSHOWRECT)
    }
}

fun ScanActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // Each grant result must be granted; any other request code is ignored.
        REQUEST_STARTSPOTANDSHOWRECT -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            startSpotAndShowRect()
        } else {
            permissionDenied()
        }
    }
}
