package com.quanoto.base.permission;

/**
 * 权限申请结果（与 IM SDK 的同名类相同）
 */
public abstract class RequestPermissionCallback extends com.pelvavex.live.im.util.permission.RequestPermissionCallback {
}
