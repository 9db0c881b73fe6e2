/*
 * Runnable that pays an order through the Alipay SDK and hands the result map to the activity's
 * payHandler. payV2 blocks until the payment flow returns, so run() belongs on a worker thread,
 * and the Handler carries the result back.
 */
package com.welmenix.pbpspay.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.log.LogUtil2;

import java.util.Map;

public class AlipayPayTask implements Runnable {
    public PartyHomeWebActivity activity;

    @Override
    public void run() {
        // PayTask takes the activity as its host context.
        PayTask alipay = new PayTask(activity);
        // Every double quote is stripped, so "\"a=1&b=2\"" is sent as a=1&b=2. orderString must be
        // set before run() starts, and true asks the SDK to show its own loading indicator.
        Map<String, String> result = alipay.payV2(activity.orderString.replaceAll("\"", ""), true);

        LogUtil2.setPath("alipay====" + result.toString());

        // what = 1 marks this message as an Alipay result, and obj carries the raw result map.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }

    public AlipayPayTask(PartyHomeWebActivity activity) {
        JniLib1630566668.cV(this, activity, 193);
    }
}
