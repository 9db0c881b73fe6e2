/*
 * Hands the permissions to the IM SDK's PermissionManager and adds nothing else.
 */
package com.quanoto.base.permission;

/**
 * 运行时权限（与 IM SDK 的同名类相同）
 */
public class PermissionManager extends com.pelvavex.live.im.util.permission.PermissionManager {
    public PermissionManager(String... permissions) {
        super(permissions);
    }
}
