/*
 * Dialog button listener built from a BocopChromeClient and a JsResult; construction and clicks
 * are passed to native calls. The page's JavaScript dialog stays blocked until the JsResult is
 * confirmed or cancelled.
 */
package com.welmenix.pbpspay.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.bangcle.andJni.JniLib1630566668;

public class JsConfirmNegativeListener implements DialogInterface.OnClickListener {
    public JsResult result;

    public JsConfirmNegativeListener(BocopChromeClient chromeClient, JsResult result) {
        JniLib1630566668.cV(this,chromeClient,result,501);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniLib1630566668.cV(this,dialog,which,500);
    }
}
