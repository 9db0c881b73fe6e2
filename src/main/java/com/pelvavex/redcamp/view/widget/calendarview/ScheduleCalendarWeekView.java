/*
 * Custom week row for the calendar library, drawing each day in onDrawText instead of the separate
 * scheme and selection callbacks. The constructor builds paints and sizes in pixels. onPreviewHook
 * derives the selection radius from the cell size and builds the white fill paint used for the
 * selection circle. onDrawText combines selection and scheme state: a selected day gets a white
 * disc with red text, and a marked day gets a small dot whose colour contrasts with what lies
 * behind it. Today's cell shows "今天" in place of the number.
 */
package com.pelvavex.redcamp.view.widget.calendarview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 自定义课程安排周视图
 */
public class ScheduleCalendarWeekView extends WeekView {

    /**
     * Set only in onPreviewHook from the cell size, so it stays 0 until that hook runs.
     */
    public int mRadius;
    public int mCircleRadius;
    public int mPointRadius;
    public TextPaint mCurrentDayPaint = new TextPaint();//画日期的paint
    public Paint mPointPaintWhite;
    public Paint mPointPaintRed;
    public TextPaint haveBgTextPaint = new TextPaint();
    public Paint mCircleBgPaint = new Paint();
    public int circlePaintSize = 0;
    public float mTextOffset = 0;//用于居中计算
    public float pointHalfSize = 0;//小圆点距离底部位置
    public Rect mPointSrcRect = new Rect();
    public Rect mPointDestRect = new Rect();
    public float starSize = 0;
    public Paint mStarPaint;
    public Rect mStarSrcRect = new Rect();
    public Rect mStarDestRect = new Rect();
    public Bitmap pointBitmap;
    public Bitmap starBitmap;

    public ScheduleCalendarWeekView(Context context) {
        super(context);

        // Replaces the instance created by the field initializer with an anti-aliased one.
        mCurrentDayPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        //今天
        mCurrentDayPaint.setColor(0xffffffff);
        mCurrentDayPaint.setTextSize(dipToPx(getContext(), 13));
        mCurrentDayPaint.setTextAlign(TextPaint.Align.CENTER);

        haveBgTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        //日期
        haveBgTextPaint.setColor(0xffffffff);
        haveBgTextPaint.setTextSize(dipToPx(getContext(), 15));
        haveBgTextPaint.setTextAlign(TextPaint.Align.CENTER);
        //标记（小圆点）
        mPointRadius = dipToPx(getContext(), 2);
        mPointPaintWhite = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaintWhite.setStyle(Paint.Style.FILL);
        mPointPaintWhite.setStrokeWidth(dipToPx(getContext(), 2));
        mPointPaintWhite.setColor(0xffffffff);

        mPointPaintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaintRed.setStyle(Paint.Style.FILL);
        mPointPaintRed.setStrokeWidth(dipToPx(getContext(), 2));
        mPointPaintRed.setColor(0xFFF2270C);

        pointHalfSize = dipToPx(getContext(), 2);

        starSize = dipToPx(getContext(), 10);
        mStarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStarPaint.setFilterBitmap(true);
        mStarPaint.setDither(true);

        // Ascent is negative and descent positive, so their average is the shift from baseline to
        // text centre; subtracting it from the cell midpoint centres the text vertically.
        mTextOffset = (mCurrentDayPaint.ascent() + mCurrentDayPaint.descent()) / 2;

        circlePaintSize = dipToPx(getContext(), 3);
    }

    /**
     * dp和px转换
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制文本
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Horizontal centre of this cell; x is the cell's left edge.
        int cx = x + mItemWidth / 2;
        float baseLine = mItemHeight / 2 - mTextOffset;
        int cy = mItemHeight / 2;
        //日期背景
        if (hasScheme) {//有标记
            // On a selected day the disc is white, so the scheme dot is drawn red to stay visible;
            // unselected days get a white dot.
            if (isSelected) {
                //选中
                canvas.drawCircle(cx, cy, mRadius, mCircleBgPaint);
                //有标记
                canvas.drawCircle(cx, (int) (mItemHeight / 10 * 9 - pointHalfSize), mPointRadius, mPointPaintRed);
            } else {
                //未选中
                canvas.drawCircle(cx, (int) (mItemHeight / 10 * 9 - pointHalfSize), mPointRadius, mPointPaintWhite);
            }
        } else {//无标记
            if (isSelected) {
                //选中
                canvas.drawCircle(cx, cy, mRadius, mCircleBgPaint);
            }
        }
        //日期
        if (calendar.isCurrentMonth()) {
            //日期
            if (calendar.isCurrentDay()) {//是今天
                // Selected text is red because it sits on the white disc; otherwise it is white.
                if (isSelected) {
                    mCurrentDayPaint.setColor(0xFFF2270C);
                } else {
                    mCurrentDayPaint.setColor(0xffffffff);
                }
                canvas.drawText("今天", cx, baseLine, mCurrentDayPaint);
            } else {
                if (isSelected) {
                    mCurMonthTextPaint.setColor(0xFFF2270C);
                } else {
                    mCurMonthTextPaint.setColor(0xffffffff);
                }
                // Day numbers of the current month use the library's current-month paint,
                // recoloured here for each cell.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurMonthTextPaint);
            }
        } else {
            if (isSelected) {
                mOtherMonthTextPaint.setColor(0xFFF2270C);
            } else {
                mOtherMonthTextPaint.setColor(0xffffffff);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mOtherMonthTextPaint);
        }
    }

    /**
     * Left empty because the scheme dot is already drawn in onDrawText.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Draws nothing, since the selection disc is drawn in onDrawText.
        return true;
    }

    @Override
    public void onPreviewHook() {
        // The radius is two fifths of the smaller cell side, with integer division first, e.g. 100
        // by 120 gives 100 / 5 * 2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mCircleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(circlePaintSize);
        mSelectedPaint.setColor(0xffffffff);
        // Rebuilt on each call as a white fill, which onDrawText uses for the selection disc.
        mCircleBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleBgPaint.setStyle(Paint.Style.FILL);
        mCircleBgPaint.setStrokeWidth(circlePaintSize);
        mCircleBgPaint.setColor(0xffffffff);
    }
}
