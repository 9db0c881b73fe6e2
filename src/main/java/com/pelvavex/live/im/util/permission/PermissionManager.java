/*
 * Runs a runtime-permission request for the permissions given to with(). perform() calls onGranted
 * at once if all are already held. Otherwise it registers a one-off launcher on a
 * ComponentActivity's result registry, launches the system prompt, and unregisters when the result
 * arrives. Activities that are not ComponentActivity get onDenied without a prompt, and a null
 * activity or callback does nothing.
 */
package com.pelvavex.live.im.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限：已授予时直接回调，否则向系统申请后回调
 */
public class PermissionManager {
    /**
     * A counter shared by all instances, so each request registers under its own registry key even
     * when several are pending at once.
     */
    public static final AtomicInteger sKey = new AtomicInteger();
    public String[] mPermissions;

    public PermissionManager(String... permissions) {
        mPermissions = permissions;
    }

    public static PermissionManager with(String... permissions) {
        return new PermissionManager(permissions);
    }

    public static boolean checkPermissionsGranted(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        // An empty permission list passes this loop, so perform() then calls onGranted straight
        // away.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void perform(Activity activity, final RequestPermissionCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        if (checkPermissionsGranted(activity, mPermissions)) {
            callback.onGranted();
            return;
        }
        // Only a ComponentActivity has the ActivityResultRegistry this path needs.
        if (!(activity instanceof ComponentActivity)) {
            callback.onDenied();
            return;
        }
        // The one-slot array lets the result lambda reach the launcher that register() has not
        // returned yet.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // register() with a key and no lifecycle owner can be called at any point in the
        // activity's life, but the launcher must then be unregistered by hand.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "oim_permission_" + sKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregistering first frees the registry entry whatever the outcome.
                    launcher[0].unregister();
                    // Every permission must come back true; an empty map, or a single false entry,
                    // counts as denied.
                    if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0].launch(mPermissions);
    }
}
