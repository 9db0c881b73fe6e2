// Plain stand-in for com.lzy.imagepicker.view.ViewPagerFixed, the ViewPager of ImagePicker (jeasonlzy), which is not served here: an
// empty ViewPager with the constructors a layout inflates it through; the screens using it add what they call.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
