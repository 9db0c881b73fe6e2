/*
 * TextView that reports its clicks and long clicks to Countly. A base key set once through
 * setCountkey is suffixed and given to a wrapper around each non-null listener, and the wrapper
 * records one event per click after the original handler runs. Set the key before the listeners,
 * since each wrapper keeps the key it was built with.
 */
package com.dratania.ofa.ui.countly;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CountlyTextView extends TextView implements Countable {
    public String mCountKey;

    public CountlyTextView(Context context) {
        super(context);
    }

    public CountlyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountlyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCountkey(String countKey) {
        if (TextUtils.isEmpty(countKey)) throw new IllegalArgumentException("countKey can not be null");
        // Throws on a null or empty key. Later keys are ignored once one is stored.
        if (TextUtils.isEmpty(mCountKey)) mCountKey = countKey;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (null != l) {
            // Wrapping happens only for non-null listeners, so passing null clears the handler.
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
