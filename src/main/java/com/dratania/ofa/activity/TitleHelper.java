/*
 * Builds a vertical LinearLayout holding a TitlebarView above the given content view and returns
 * it as the new root. The layout-id overload inflates with a null parent and delegates; the bar
 * gets id bocop_titlebar_view so callers can find it again.
 */
package com.dratania.ofa.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dratania.ofa.R;
import com.dratania.ofa.ui.TitlebarView;

/**
*Description:
 * 对加入标题栏后的界面的布局进行绘制
*/
public class TitleHelper {

    public static View obtainTitleContentView(Context context, int layoutId) {
        View contentView = View.inflate(context, layoutId, null);
        return obtainTitleContentView(context, contentView);
    }

    public static View obtainTitleContentView(Context context, View contentView) {
        LinearLayout rootView = new LinearLayout(context);
        // the title bar is vertical total.
        rootView.setOrientation(LinearLayout.VERTICAL);
        // add title bar view.
        TitlebarView titlebarView = new TitlebarView(context);
        titlebarView.setId(R.id.bocop_titlebar_view);
        // Full width with the bar's own height; the MATCH_PARENT content added below takes the
        // remaining space.
        LinearLayout.LayoutParams titlebarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(titlebarView, titlebarLayoutParams);

        // the content view are same background drawable with the rootView(LinearLayout).
        if (contentView.getBackground() != null) {
            // The background moves from content to root so it also spans the title bar, and is
            // cleared on the content so it is not drawn twice.
            rootView.setBackgroundDrawable(contentView.getBackground());
            contentView.setBackgroundDrawable(null);
        }

        // add content view.
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootView.addView(contentView, contentLayoutParams);
        return rootView;
    }
}
