// Plain stand-in for com.haibin.calendarview.CalendarView, the calendar view of CalendarView (com.haibin), which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; the screens using it add what they call.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
