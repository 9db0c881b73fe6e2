// Plain stand-in for com.haibin.calendarview.CalendarLayout, the collapsible calendar container of CalendarView (com.haibin), which is not served here: an
// empty LinearLayout with the constructors a layout inflates it through; the screens using it add what they call.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
