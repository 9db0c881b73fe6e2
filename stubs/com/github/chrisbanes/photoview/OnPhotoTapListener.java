// Stand-in for PhotoView (not served): tap on the picture, at fractions of its size.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
