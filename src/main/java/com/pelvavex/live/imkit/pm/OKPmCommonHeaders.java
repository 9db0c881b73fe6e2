package com.pelvavex.live.imkit.pm;

import android.content.Context;

import com.quanoto.base.util.DeviceUtils;
import com.quanoto.base.util.ValidateUtils;
import com.pelvavex.live.im.util.ZGLIMConstants;

import java.util.HashMap;

public class OKPmCommonHeaders {

    public static HashMap<String, String> sCommonHeaders = new HashMap<>();

    public static synchronized HashMap<String, String> getCommonHeaders(Context context){
        // The shared static map is refilled on every call, so these values always reflect the
        // current device state; calls take turns, so two never fill it at once.
        sCommonHeaders.put("zgl-clienttype", "teacher");
        sCommonHeaders.put("zgl-clientversion", "1.0.3");
        sCommonHeaders.put("zgl-systemtype", "Android");
        sCommonHeaders.put("zgl-systemversion", String.valueOf(android.os.Build.VERSION.RELEASE));
        sCommonHeaders.put("zgl-phonekey", DeviceUtils.getUniqueId(context));
        sCommonHeaders.put("zgl-phonetype", DeviceUtils.getPhoneType());
        sCommonHeaders.put("zgl-resolution", DeviceUtils.getScreenWidth(context) + "x" + DeviceUtils.getScreenHeight(context));

        // Authorization goes on a copy so the token never lingers in the shared map once
        // USER_TOKEN becomes empty.
        HashMap<String, String> sCommonTokenHeaders = new HashMap<>(sCommonHeaders);
        if (!ValidateUtils.isEmpty(ZGLIMConstants.USER_TOKEN)) {
            sCommonTokenHeaders.put("Authorization", "Bearer " + ZGLIMConstants.USER_TOKEN);
        } else {
            sCommonTokenHeaders.remove("Authorization");
        }

        return sCommonTokenHeaders;
    }
}
