/*
 * Button that counts its own clicks and long clicks in Countly. setCountkey stores a base key
 * once, and each listener set afterwards is wrapped so that its events are recorded under that key
 * plus a suffix. Call setCountkey before setting listeners, because the key is read at the moment
 * a listener is wrapped.
 */
package com.dratania.ofa.ui.countly;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class CountlyButton extends Button implements Countable {
    public String mCountKey;

    public CountlyButton(Context context) {
        super(context);
    }

    public CountlyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountlyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCountkey(String countKey) {
        // A null or empty key throws. Only the first accepted key is kept, and later calls are
        // silently ignored.
        if (TextUtils.isEmpty(countKey)) throw new IllegalArgumentException("countKey can not be null");
        if (TextUtils.isEmpty(mCountKey)) mCountKey = countKey;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (null != l) {
            // A null listener skips wrapping, so clearing the handler still works.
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
