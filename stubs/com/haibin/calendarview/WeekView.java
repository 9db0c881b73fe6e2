// Stand-in for com.haibin.calendarview.WeekView of CalendarView (com.haibin), which is not served here: the row of
// the seven days of the week CalendarView shows. Each draw sizes the cells, calls onPreviewHook, then for each day
// onDrawSelected (if selected), onDrawScheme (if marked, and the selected hook allows it) and onDrawText; a tap
// selects the day under it, a swipe wider than a cell shows the next (to the left) or previous week.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public abstract class WeekView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView mCalendarView;
    private float mDownX;

    public WeekView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint}) {
            p.setTextSize(textSize);
            p.setTextAlign(Paint.Align.CENTER);
        }
    }

    /** Called before the week is drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; true lets its mark be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = getHeight();
        onPreviewHook();
        for (int i = 0; i < 7; i++) {
            Calendar day = mCalendarView.mWeek.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean hasScheme = mCalendarView.hasScheme(day);
            boolean isSelected = day.equals(mCalendarView.mSelected);
            boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, day, x);
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null) return false;
        int cell = Math.max(1, (getWidth() - getPaddingLeft() - getPaddingRight()) / 7);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > cell) {
                // Swipes are judged only on lift here, with no paging animation; the library pages
                // weeks in a ViewPager.
                mCalendarView.showWeek(dx < 0 ? 1 : -1);
            } else {
                int i = Math.min(6, Math.max(0, (int) (event.getX() - getPaddingLeft()) / cell));
                mCalendarView.onDayClicked(mCalendarView.mWeek.get(i));
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
