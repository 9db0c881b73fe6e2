/*
 * Runs an Alipay payV2 request on the activity's payInfo and posts the returned result map to the
 * activity's PayHandler as a message with what set to 1.
 */
package com.welmenix.pbpspay.activity;

import com.alipay.sdk.app.PayTask;
import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.log.LogUtil2;

import java.util.Map;

public class PayTaskRunnable implements Runnable {

    public PayChannelWebActivity activity;

    public PayTaskRunnable(PayChannelWebActivity activity) {
        // the activity field is assigned by the native layer
        JniLib1630566668.cV(this, activity, 277);
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        LogUtil2.info("payInfo=========" + activity.payInfo);
        // Every double quote is removed from payInfo first; payV2 blocks until the Alipay flow
        // returns, so run() should not execute on the main thread.
        Map<String, String> result = alipay.payV2(activity.payInfo.replaceAll("\"", ""), true);
        LogUtil2.info("msp", result.toString());
        android.os.Message msg = new android.os.Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
