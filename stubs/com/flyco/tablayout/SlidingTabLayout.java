// Plain stand-in for com.flyco.tablayout.SlidingTabLayout, the sliding tab strip of FlycoTabLayout, which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; the screens using it add what they call.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingTabLayout extends FrameLayout {
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
