/*
 * A circular avatar view that adds only the XML constructor to the library's CircleImageView.
 */
package com.pelvavex.live.imkit.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
