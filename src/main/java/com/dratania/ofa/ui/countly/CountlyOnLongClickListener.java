/*
 * Long-click decorator: it runs the wrapped handler, records one Countly event under its key, and
 * returns the handler's result. The key is checked once at construction.
 */
package com.dratania.ofa.ui.countly;

import android.text.TextUtils;
import android.view.View;

import ly.count.android.sdk.Countly;

public class CountlyOnLongClickListener implements View.OnLongClickListener {
    public View.OnLongClickListener mOnLongClickListener;
    public String mLongClickCountKey;

    public CountlyOnLongClickListener(View.OnLongClickListener l, String clickCountKey) {
        this.mOnLongClickListener = l;
        this.mLongClickCountKey = clickCountKey;
        if (TextUtils.isEmpty(mLongClickCountKey)) throw new IllegalStateException("统计用户行为（长点击事件）的标示未设置");
    }

    @Override
    public boolean onLongClick(View v) {
        // The result is returned unchanged, so whether the long click was consumed stays up to the
        // wrapped handler.
        boolean ret = mOnLongClickListener.onLongClick(v);
        if (!TextUtils.isEmpty(mLongClickCountKey)) {
            Countly.sharedInstance().recordEvent(mLongClickCountKey, 1);
        }
        return ret;
    }
}
