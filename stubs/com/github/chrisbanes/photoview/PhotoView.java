// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): an image view that reports
// taps on the picture and beside it; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public OnPhotoTapListener mPhotoTapListener;
    public OnOutsidePhotoTapListener mOutsideListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsideListener = listener;
    }

    /**
     * Unlike PhotoView, which zooms on pinch and double tap and reports single taps only, this
     * stub reports on every ACTION_UP, even one that ends a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Drawable d = getDrawable();
        RectF rect = new RectF();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        if (d != null && rect.contains(event.getX(), event.getY())) {
            if (mPhotoTapListener != null) {
                mPhotoTapListener.onPhotoTap(this, (event.getX() - rect.left) / rect.width(), (event.getY() - rect.top) / rect.height());
            }
        } else if (mOutsideListener != null) {
            mOutsideListener.onOutsidePhotoTap(this);
        }
        return true;
    }
}
