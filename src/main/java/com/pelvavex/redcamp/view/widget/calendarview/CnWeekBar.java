/*
 * Week header for the calendar library. It inflates a layout whose children are one TextView per
 * weekday. onWeekStartChange relabels those children for the chosen first day. onDateSelected
 * moves the selected state from the previously marked child to the child for the new date, and
 * mPreSelectedIndex carries that index between calls.
 */
package com.pelvavex.redcamp.view.widget.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.pelvavex.redcamp.R;

public class CnWeekBar extends WeekBar {

    public int mPreSelectedIndex;

    public CnWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context)
                .inflate(R.layout.schedule_cn_week_bar, this, true);
        setBackgroundColor(0);
        int padding = dipToPx(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * dp和px转换
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDateSelected(Calendar calendar,  int weekStart, boolean isClick) {
        // mPreSelectedIndex starts at 0, so the first call clears child 0 before marking the new
        // one.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            String text = getWeekString(i, weekStart);
            tv.setText(text);
        }
    }

    // weekStart: 1 = 周日开始, 2 = 周一开始, 其他 = 周六开始
    private String getWeekString(int i, int weekStart) {
        String[] ss = {"日", "一", "二", "三", "四", "五", "六"};
        if (weekStart == 1) {
            return ss[i];
        }
        if (weekStart == 2) {
            // With Monday first, position 0 maps to "一" and position 6 wraps to "日".
            return ss[i == 6 ? 0 : i + 1];
        }
        // With Saturday first, position 0 maps to "六", position 1 to "日" and the rest shift back
        // by one.
        return ss[i == 0 ? 6 : i - 1];
    }
}
