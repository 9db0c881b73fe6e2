// Stand-in for com.haibin.calendarview.WeekBar of CalendarView (com.haibin), which is not served here: the row of
// weekday labels above the calendar's week; CalendarView tells it the first weekday and each selected date.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** A date was selected (isClick: by a tap on the week). */
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The week now starts on weekStart (1 Sunday, 2 Monday, 7 Saturday). */
    public void onWeekStartChange(int weekStart) {
    }

    /** The slot (0-6) of the calendar's weekday in a week starting on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }
}
