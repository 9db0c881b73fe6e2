/*
 * Draws a light gray ring, then a blue arc from twelve o'clock clockwise for the percentage, then
 * the number with a percent sign in the middle. Every size is taken from the view's current width
 * and height.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0-100），中间写百分比
 */
public class OIMCirclePercentView extends View {
    public int mPercent;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mRect = new RectF();

    public OIMCirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clamps the value into 0..100, so 150 becomes 100 and -5 becomes 0, then requests a redraw.
     */
    public void setPercent(int percent) {
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getPercent() {
        return mPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width but at least 4 px, and the arc rectangle is inset
        // by it. For example, width 120 gives a 10 px stroke on a 10..110 rectangle.
        float stroke = Math.max(4, getWidth() / 12f);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.rgb(52, 152, 219));
        // The sweep is 360 * percent / 100 degrees, so 25 gives 90 degrees, a quarter ring.
        canvas.drawArc(mRect, -90, 360 * mPercent / 100f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getHeight() / 5f);
        // The baseline sits a third of the text size below the center so the digits look
        // vertically centered. Height 120 gives text size 24 drawn at y 68.
        canvas.drawText(mPercent + "%", getWidth() / 2f, getHeight() / 2f + mPaint.getTextSize() / 3, mPaint);
    }
}
