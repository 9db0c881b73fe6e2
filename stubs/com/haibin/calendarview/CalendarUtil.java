// Stand-in for com.haibin.calendarview.CalendarUtil of CalendarView (com.haibin), which is not served here: the date
// helpers the calendar screens call.
package com.haibin.calendarview;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** The number of days of a month (1-12) of a year. */
    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
