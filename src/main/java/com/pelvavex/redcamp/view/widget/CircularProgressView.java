/*
 * Draws a progress ring as a full circle track with an arc over it, where the arc's sweep is the
 * progress share of 360 degrees. setCpProgress stores the clamped value and asks for a redraw, and
 * onDraw fits both strokes inside the view's bounds.
 */
package com.pelvavex.redcamp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a study plan's progress in percent: a grey track and a red arc from the top.
 */
public class CircularProgressView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels, which is 9 px on a density-3 screen.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.parseColor("#EEEEEE"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        // Round caps make both ends of the arc rounded.
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(Color.parseColor("#C62828"));
    }

    /** Sets the progress, 0 to 100 (values outside are clamped). */
    public void setCpProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getCpProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the stroke inside the view.
        float half = arc.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, track);
        // -90 degrees is the top and angles run clockwise, so progress 25 sweeps 90 degrees, a
        // quarter circle from top to right.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, arc);
    }
}
