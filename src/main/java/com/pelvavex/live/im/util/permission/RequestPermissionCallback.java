/*
 * The outcome of PermissionManager.perform, which calls one of these two methods for each request
 * that has both an activity and a callback.
 */
package com.pelvavex.live.im.util.permission;

/**
 * 权限申请结果
 */
public abstract class RequestPermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied();
}
