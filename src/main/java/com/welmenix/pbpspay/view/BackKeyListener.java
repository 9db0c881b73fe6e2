/*
 * Key listener tied to a BocopWebView. Construction and onKey are both passed to native calls, and
 * onKey's boolean result tells Android whether the key event was consumed.
 */
package com.welmenix.pbpspay.view;

import android.view.KeyEvent;
import android.view.View;

import com.bangcle.andJni.JniLib1630566668;

public class BackKeyListener implements View.OnKeyListener {

    public BocopWebView webView;

    public BackKeyListener(BocopWebView webView) {
        JniLib1630566668.cV(this,webView,497);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return JniLib1630566668.cZ(this,v,keyCode,event,496);
    }
}
