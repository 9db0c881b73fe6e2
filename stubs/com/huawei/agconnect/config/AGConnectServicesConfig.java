// Stand-in for Huawei AGConnect config: reads the value from the app's manifest meta-data
// ("client/app_id" -> meta-data "com.huawei.hms.client.appid").
package com.huawei.agconnect.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AGConnectServicesConfig {
    public Context mContext;

    public static AGConnectServicesConfig fromContext(Context context) {
        AGConnectServicesConfig config = new AGConnectServicesConfig();
        config.mContext = context;
        return config;
    }

    public String getString(String path) {
        try {
            Bundle meta = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.huawei.hms." + path.replace('/', '.').replace("app_id", "appid"));
        } catch (Exception e) {
            return null;
        }
    }
}
