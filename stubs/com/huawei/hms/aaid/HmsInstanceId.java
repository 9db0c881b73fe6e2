// Stand-in for Huawei HMS push token service (a vendor push service, not served): a token is made
// from the app id and package; without an app id it fails as HMS does.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final String packageName;

    private HmsInstanceId(String packageName) {
        this.packageName = packageName;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getPackageName());
    }

    /**
     * Returns at once here; HMS blocks on the network.
     */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("app id missing");
        }
        return UUID.nameUUIDFromBytes((appId + ":" + scope + ":" + packageName).getBytes()).toString();
    }

    public void deleteToken(String appId, String scope) throws ApiException {
    }
}
