/*
 * RelativeLayout whose click and long-click handlers also send Countly events. setCountkey fixes a
 * base key once; each non-null listener given afterwards is wrapped in a counting listener with
 * that key plus "_c" or "_lc". The order matters: a wrapper keeps the key it received, so setting
 * the key after a listener has no effect on that listener.
 */
package com.dratania.ofa.ui.countly;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CountlyRelativeLayout extends RelativeLayout implements Countable {
    public String mCountKey;

    public CountlyRelativeLayout(Context context) {
        super(context);
    }

    public CountlyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountlyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCountkey(String countKey) {
        if (TextUtils.isEmpty(countKey)) throw new IllegalArgumentException("countKey can not be null");
        // Rejects null or empty input. Only the first valid key is stored.
        if (TextUtils.isEmpty(mCountKey)) mCountKey = countKey;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (null != l) {
            l = new CountlyOnClickListener(l, CountlyHelper.generateClickCountKey(mCountKey));
        }
        super.setOnClickListener(l);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        if (null != l) {
            // A null listener is passed on as is, which removes the long-click handler.
            l = new CountlyOnLongClickListener(l, CountlyHelper.generateLongClickCountKey(mCountKey));
        }
        super.setOnLongClickListener(l);
    }
}
