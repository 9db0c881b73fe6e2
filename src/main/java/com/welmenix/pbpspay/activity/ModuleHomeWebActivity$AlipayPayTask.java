/*
 * Runs an Alipay payV2 call on the activity's orderInfo and sends the result map to the activity's
 * handler as a message with what = 1.
 */
package com.welmenix.pbpspay.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.log.LogUtil2;

import java.util.Map;

public class ModuleHomeWebActivity$AlipayPayTask implements Runnable {
    public ModuleHomeWebActivity activity;

    public ModuleHomeWebActivity$AlipayPayTask(ModuleHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 115);
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.activity);
        // payV2 blocks until the payment flow ends, so run must execute off the UI thread. Every
        // double quote is stripped from orderInfo first.
        Map<String, String> result = alipay.payV2(this.activity.orderInfo.replaceAll("\"", ""), true);
        LogUtil2.info("alipay", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.activity.handler.sendMessage(msg);
    }
}
