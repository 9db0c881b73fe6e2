/*
 * TextView subclass that records Countly events for its clicks and long clicks. A base key fixed
 * once by setCountkey is suffixed by CountlyHelper and handed to a wrapping listener whenever a
 * non-null listener is installed. Listeners set before the key is set are wrapped with a key built
 * from null.
 */
package com.dratania.ofa.ui.countly;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CountlyImageView extends TextView implements Countable {
    public String mCountKey;

    public CountlyImageView(Context context) {
        super(context);
    }

    public CountlyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountlyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCountkey(String countKey) {
        if (TextUtils.isEmpty(countKey)) throw new IllegalArgumentException("countKey can not be null");
        // Write-once: a second non-empty key does not replace the first.
        if (TextUtils.isEmpty(mCountKey)) mCountKey = countKey;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (null != l) {
            l = new CountlyOnClickListener(l, CountlyHelper.generateClickCountKey(mCountKey));
        }
        // A null listener reaches the superclass unchanged, which detaches any earlier wrapper.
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
