/*
 * Wraps an existing view in a vertical LinearLayout with a new TitlebarView stacked on top, so a
 * screen gains a title bar without changing its own layout XML.
 */
package com.welmenix.pbpspay.ui.titlebar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welmenix.pbpspay.R;

public class TitlebarLayoutHelper {

    public static View wrapWithTitlebar(Context context, View innerLayout) {
        LinearLayout wrapperLayout = new LinearLayout(context);
        wrapperLayout.setOrientation(LinearLayout.VERTICAL);

        TitlebarView titlebarView = new TitlebarView(context);
        // The fixed id lets callers find the title bar inside the returned wrapper with
        // findViewById.
        titlebarView.setId(R.id.bocop_titlebar_view);
        wrapperLayout.addView(titlebarView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Moves the inner view's background onto the wrapper so it also spans the title bar, and
        // clears the inner one so it is not drawn twice. A null background leaves both views
        // unchanged.
        if (innerLayout.getBackground() != null) {
            wrapperLayout.setBackgroundDrawable(innerLayout.getBackground());
            innerLayout.setBackgroundDrawable(null);
        }
        // MATCH_PARENT height makes the inner view fill the space left below the WRAP_CONTENT
        // title bar.
        wrapperLayout.addView(innerLayout,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        return wrapperLayout;
    }

}
