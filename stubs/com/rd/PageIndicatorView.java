// Stand-in for PageIndicatorView (com.rd, not served): a plain view that shows "n/count".
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text here; the library draws dots.
 */
public class PageIndicatorView extends TextView {
    public int mCount;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        setSelection(0);
    }

    public void setSelection(int position) {
        setText((position + 1) + "/" + mCount);
    }
}
