// Stand-in for Huawei AGConnect config: reads the value from the app's manifest meta-data
// ("client/app_id" -> meta-data "com.huawei.hms.client.appid").
package com.huawei.agconnect.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    /**
     * Reads the manifest meta-data, whereas the AGConnect config itself reads the app's
     * agconnect-services.json.
     */
    public String getString(String path) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.huawei.hms." + path.replace('/', '.').replace("app_id", "appid"));
        } catch (Exception e) {
            return null;
        }
    }
}
