/*
 * Click listener built for a TitlebarView. Both its constructor and onClick pass their arguments
 * to a native library call, each with its own fixed index.
 */
package com.welmenix.pbpspay.ui.titlebar;

import android.view.View;

import com.bangcle.andJni.JniLib1630566668;

public class RightBtn2ClickListener implements View.OnClickListener {
    public TitlebarView titlebarView;

    public RightBtn2ClickListener(TitlebarView titlebarView) {
        JniLib1630566668.cV(this, titlebarView, 488);
    }

    @Override
    public void onClick(View v) {
        JniLib1630566668.cV(this,v,487);
    }
}
