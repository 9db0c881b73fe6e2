/*
 * Click handler tied to an OverTimeReasonActivity. Construction goes to JniLib1630566668.cV under
 * index 170, and each click, with the clicked view, under index 169.
 */
package com.welmenix.pbpspay.activity;

import android.view.View;

import com.bangcle.andJni.JniLib1630566668;

public class ClickListener implements View.OnClickListener {

    public OverTimeReasonActivity activity;

    public ClickListener(OverTimeReasonActivity activity) {
        JniLib1630566668.cV(this, activity, 170);
    }

    @Override
    public void onClick(View v) {
        JniLib1630566668.cV(this, v, 169);
    }
}
