/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served): year, month and day
 * wheels within a range (by default from 1 January of this year to 31 December of next year),
 * shown one after another; each turn tells the OnWheelListener, the last one the
 * OnDatePickListener. Values are "yyyy", "MM" and "dd" texts.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);
        void onMonthWheeled(int index, String month);
        void onDayWheeled(int index, String day);
    }

    private static final String[] LABELS = {"年", "月", "日"};
    private int[] start, end, selected;
    private boolean labelVisible = true;
    private OnDatePickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        start = new int[]{year, 1, 1};
        end = new int[]{year + 1, 12, 31};
    }

    public void setRangeStart(int year, int month, int day) { start = new int[]{year, month, day}; }
    public void setRangeEnd(int year, int month, int day) { end = new int[]{year, month, day}; }
    public void setSelectedItem(int year, int month, int day) { selected = new int[]{year, month, day}; }
    public void setLabelVisible(boolean visible) { labelVisible = visible; }
    public void setOnDatePickListener(OnDatePickListener listener) { pickListener = listener; }
    public void setOnWheelListener(OnWheelListener listener) { wheelListener = listener; }

    public String getSelectedYear() { return text(0, sel()[0]); }
    public String getSelectedMonth() { return text(1, sel()[1]); }
    public String getSelectedDay() { return text(2, sel()[2]); }

    @Override
    protected int wheelCount() { return 3; }

    @Override
    protected List<String> choices(int wheel) {
        List<String> texts = new ArrayList<>();
        for (int v = first(wheel); v <= last(wheel); v++) texts.add(text(wheel, v) + (labelVisible ? LABELS[wheel] : ""));
        return texts;
    }

    @Override
    protected int selectedIndex(int wheel) {
        return sel()[wheel] - first(wheel);
    }

    @Override
    protected void onWheeled(int wheel, int index, String text) {
        sel()[wheel] = first(wheel) + index;
        for (int w = wheel + 1; w < 3; w++) selected[w] = Math.max(first(w), Math.min(last(w), selected[w]));
        if (wheelListener == null) return;
        String value = text(wheel, selected[wheel]);
        if (wheel == 0) wheelListener.onYearWheeled(index, value);
        else if (wheel == 1) wheelListener.onMonthWheeled(index, value);
        else wheelListener.onDayWheeled(index, value);
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    /** The selection, kept inside the range. */
    private int[] sel() {
        if (selected == null) selected = start.clone();
        for (int w = 0; w < 3; w++) selected[w] = Math.max(first(w), Math.min(last(w), selected[w]));
        return selected;
    }

    /** The first value of a wheel, given the selection of the wheels before it. */
    private int first(int wheel) {
        if (wheel == 0) return start[0];
        boolean atStart = selected[0] == start[0] && (wheel == 1 || selected[1] == start[1]);
        return atStart ? start[wheel] : 1;
    }

    private int last(int wheel) {
        if (wheel == 0) return end[0];
        boolean atEnd = selected[0] == end[0] && (wheel == 1 || selected[1] == end[1]);
        if (wheel == 1) return atEnd ? end[1] : 12;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selected[0], selected[1] - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return atEnd ? Math.min(end[2], days) : days;
    }

    private static String text(int wheel, int value) {
        return wheel == 0 ? String.valueOf(value) : String.format(Locale.ROOT, "%02d", value);
    }
}
