/*
 * TextWatcher bound to an OverTimeReasonActivity. Its constructor and the three callbacks each
 * pass this and all their arguments to JniLib1630566668.cV, under indexes 174, 172, 173 and 171.
 * Android calls beforeTextChanged, onTextChanged, then afterTextChanged for each edit, so those
 * calls run in that order.
 */
package com.welmenix.pbpspay.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bangcle.andJni.JniLib1630566668;

public class TextChangeListener implements TextWatcher {

    public OverTimeReasonActivity activity;

    public TextChangeListener(OverTimeReasonActivity activity) {
        JniLib1630566668.cV(this, activity, 174);
    }

    @Override
    public void afterTextChanged(Editable s) {
        JniLib1630566668.cV(this, s, 171);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        JniLib1630566668.cV(this, s, start, count, after, 172);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        JniLib1630566668.cV(this, s, start, before, count, 173);
    }
}
