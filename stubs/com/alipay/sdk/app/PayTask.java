/**
 * Stand-in for the Alipay SDK's PayTask (billing, not served): plain, every payment answers unpaid
 * with a resultStatus that is not a success.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * showLoading is ignored, so no loading dialog shows.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "unpaid");
        result.put("result", "");
        result.put("memo", "unpaid");
        return result;
    }
}
