/*
 * An image view whose content is clipped to a rectangle with 6 dp corners.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（聊天里的图片消息）
 */
public class RoundImageView extends AppCompatImageView {
    public final Path mPath = new Path();
    public final RectF mRect = new RectF();
    public float mRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once, so density 2 gives a 12 px radius.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The path is rebuilt on every draw from the current size. save and restore keep the clip
        // limited to this view's own content.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
