/*
 * Wraps app actions as Intents for VCService, each tagged with a "cmd" extra (login,
 * handle_verify_user, hangup or logout) plus its data extras, and starts that service.
 */
package com.selbemex.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

public class VCRegistrationUtil {

    /**
     * params[0] is the account and params[1] the password, so at least two values are required;
     * params[2] and params[3], when given, become the access token and certmode. An empty platType
     * becomes "webrtcand".
     */
    public static void login(Context context, String platType, String... params) {
        Intent intent = new Intent(context, VCService.class);
        intent.putExtra("cmd", "login");
        intent.putExtra("data_plat_type", TextUtils.isEmpty(platType) ? "webrtcand" : platType);
        intent.putExtra("data_account", params[0]);
        intent.putExtra("data_password", params[1]);
        if (params.length > 2) {
            intent.putExtra("data_access_token", params[2]);
        }
        if (params.length > 3) {
            intent.putExtra("data_certmode", params[3]);
        }
        startService(context, intent);
    }

    public static void handleVerifyUserResponse(Context context, String content) {
        Intent intent = new Intent(context, VCService.class);
        intent.putExtra("cmd", "handle_verify_user");
        intent.putExtra("verify_user_json", content);
        startService(context, intent);
    }

    public static void hangup(Context context, int reason) {
        Intent intent = new Intent(context, VCService.class);
        intent.putExtra("cmd", "hangup");
        intent.putExtra("data_hangup_reason", reason);
        startService(context, intent);
    }

    public static void logout(Context context) {
        Intent intent = new Intent(context, VCService.class);
        intent.putExtra("cmd", "logout");
        startService(context, intent);
    }

    /**
     * From Android O the service is started as a foreground service; earlier versions use
     * startService.
     */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

}
