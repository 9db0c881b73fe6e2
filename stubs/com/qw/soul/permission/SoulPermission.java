// Stand-in for SoulPermission's entry point (not served): App hands it the application at start;
// the app asks for permissions through PermissionsDispatcher.
package com.qw.soul.permission;

import android.app.Application;

public class SoulPermission {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
