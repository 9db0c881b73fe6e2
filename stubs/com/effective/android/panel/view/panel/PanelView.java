// Stand-in for PanelSwitchHelper (not served): a panel, shown in place of the keyboard. The id
// name of the view that opens it is given as the panel's android:tag.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getBindingTriggerViewId() {
        return getTag() instanceof String
                ? getResources().getIdentifier((String) getTag(), "id", getContext().getPackageName()) : NO_ID;
    }
}
