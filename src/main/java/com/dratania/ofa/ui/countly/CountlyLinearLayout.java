/*
 * LinearLayout that wraps its click and long-click listeners so that each event is also counted in
 * Countly. The base key must be set once through setCountkey before the listeners are attached,
 * because each wrapper keeps the suffixed key it was built with and never reads the field again.
 */
package com.dratania.ofa.ui.countly;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CountlyLinearLayout extends LinearLayout implements Countable {
    public String mCountKey;

    public CountlyLinearLayout(Context context) {
        super(context);
    }

    public CountlyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountlyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public void setCountkey(String countKey) {
        if (TextUtils.isEmpty(countKey)) throw new IllegalArgumentException("countKey can not be null");
        // Empty or null input throws. Once a key is stored, further calls leave it unchanged.
        if (TextUtils.isEmpty(mCountKey)) mCountKey = countKey;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (null != l) {
            // Suffixed key example: base "menu" gives "menu_c" here and "menu_lc" for long clicks.
            l = new CountlyOnClickListener(l, CountlyHelper.generateClickCountKey(mCountKey));
        }
        super.setOnClickListener(l);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        if (null != l) {
            l = new CountlyOnLongClickListener(l, CountlyHelper.generateLongClickCountKey(mCountKey));
        }
        super.setOnLongClickListener(l);
    }
}
