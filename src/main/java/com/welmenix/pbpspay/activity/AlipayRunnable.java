/*
 * Pays through Alipay off the main thread and sends the result map to the activity's handler as a
 * Message with what set to 1.
 */
package com.welmenix.pbpspay.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.log.LogUtil2;

import java.util.Map;

public class AlipayRunnable implements Runnable {
    public CustomHomeWebActivity activity;

    public AlipayRunnable(CustomHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 40);
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        // Removes every double quote from the order string before it goes to payV2.
        String orderInfo = activity.orderInfo.replaceAll("\"", "");
        // payV2 blocks until the payment ends, so run must be called off the main thread; true
        // shows the SDK's loading view.
        Map<String, String> result = payTask.payV2(orderInfo, true);
        LogUtil2.info("alipay", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
