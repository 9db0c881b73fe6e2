// Stand-in for PanelSwitchHelper (not served): the layout that holds the content and the panels.
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
