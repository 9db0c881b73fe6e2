// Stand-in for com.haibin.calendarview.CalendarView of CalendarView (com.haibin), which is not served here: a week
// calendar. It shows the week bar and week view named by its week_bar_view and week_view attributes (classes with a
// (Context) constructor), starting on today's week with today selected and the week starting on Sunday; taps select
// a day inside the range, swipes move by weeks (a week belongs to the month of its middle day), marked (scheme)
// days are drawn by the week view. Only single selection in a fixed week row exists here.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Fixed to Sunday in this stub, while the real CalendarView reads the first weekday from its
     * week_start attribute.
     */
    private final int mWeekStart = java.util.Calendar.SUNDAY;
    private final WeekBar mWeekBar;
    private final WeekView mWeekView;
    final List<Calendar> mWeek = new ArrayList<>();
    Calendar mSelected;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private int mMinDate = 0;
    private int mMaxDate = Integer.MAX_VALUE;
    private int mShownYear;
    private int mShownMonth;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a week bar and one week row are built here, while the real view also has month and
        // year pagers and reads month_view and its other attributes.
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        WeekBar bar = create(context, attrs, "week_bar_view");
        mWeekBar = bar != null ? bar : new WeekBar(context);
        mWeekView = create(context, attrs, "week_view");
        column.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mWeekView != null) {
            mWeekView.mCalendarView = this;
            column.addView(mWeekView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mWeekBar.onWeekStartChange(mWeekStart);
        java.util.Calendar today = java.util.Calendar.getInstance();
        showWeekOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DATE));
        mSelected = find(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DATE));
        mWeekBar.onDateSelected(mSelected, mWeekStart, false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T create(Context context, AttributeSet attrs, String attr) {
        String name = attrs == null ? null : attrs.getAttributeValue(APP_NS, attr);
        if (name == null) return null;
        try {
            return (T) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("CalendarView: cannot create " + name, e);
        }
    }

    /** The week row has a fixed height here: nothing to switch. */
    public void setFixMode() {
    }

    /** Single selection is the only mode here. */
    public void setSelectSingleMode() {
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Also reports the month shown now. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
        if (listener != null) listener.onMonthChange(mShownYear, mShownMonth);
    }

    /** The selectable dates, both ends included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinDate = minYear * 10000 + minMonth * 100 + minDay;
        mMaxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    /** The marked dates (the map's values); replaces the earlier ones. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        for (Calendar c : schemes.values()) mSchemes.put(c.toString(), c);
        invalidateWeek();
    }

    /** Shows the date's week and selects the date (not as a click). */
    public void scrollToCalendar(int year, int month, int day) {
        showWeekOf(year, month, day);
        mSelected = find(year, month, day);
        mWeekBar.onDateSelected(mSelected, mWeekStart, false);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, false);
    }

    boolean hasScheme(Calendar day) {
        return mSchemes.containsKey(day.toString());
    }

    void onDayClicked(Calendar day) {
        if (!inRange(key(day))) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(day);
            return;
        }
        mSelected = day;
        mWeekBar.onDateSelected(day, mWeekStart, true);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(day, true);
        invalidateWeek();
    }

    /** Moves by weeks, unless no day of that week can be selected. */
    void showWeek(int offset) {
        java.util.Calendar first = toJava(mWeek.get(0));
        first.add(java.util.Calendar.DATE, 7 * offset);
        java.util.Calendar last = (java.util.Calendar) first.clone();
        last.add(java.util.Calendar.DATE, 6);
        if (key(last) < mMinDate || key(first) > mMaxDate) return;
        showWeekOf(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DATE));
    }

    private void showWeekOf(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        c.add(java.util.Calendar.DATE, -((c.get(java.util.Calendar.DAY_OF_WEEK) - mWeekStart + 7) % 7));
        java.util.Calendar now = java.util.Calendar.getInstance();
        int today = key(now);
        mWeek.clear();
        for (int i = 0; i < 7; i++) {
            Calendar d = new Calendar();
            d.setYear(c.get(java.util.Calendar.YEAR));
            d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            d.setDay(c.get(java.util.Calendar.DATE));
            d.setCurrentDay(key(d) == today);
            mWeek.add(d);
            c.add(java.util.Calendar.DATE, 1);
        }
        Calendar middle = mWeek.get(3);
        for (Calendar d : mWeek) d.setCurrentMonth(d.getYear() == middle.getYear() && d.getMonth() == middle.getMonth());
        if (middle.getYear() != mShownYear || middle.getMonth() != mShownMonth) {
            mShownYear = middle.getYear();
            mShownMonth = middle.getMonth();
            if (mMonthListener != null) mMonthListener.onMonthChange(mShownYear, mShownMonth);
        }
        invalidateWeek();
    }

    private Calendar find(int year, int month, int day) {
        for (Calendar d : mWeek) {
            if (d.getYear() == year && d.getMonth() == month && d.getDay() == day) return d;
        }
        return null;
    }

    private boolean inRange(int key) {
        return key >= mMinDate && key <= mMaxDate;
    }

    private void invalidateWeek() {
        if (mWeekView != null) mWeekView.invalidate();
    }

    private static int key(Calendar d) {
        return d.getYear() * 10000 + d.getMonth() * 100 + d.getDay();
    }

    private static int key(java.util.Calendar c) {
        return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100 + c.get(java.util.Calendar.DATE);
    }

    private static java.util.Calendar toJava(Calendar d) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(d.getYear(), d.getMonth() - 1, d.getDay());
        return c;
    }
}
