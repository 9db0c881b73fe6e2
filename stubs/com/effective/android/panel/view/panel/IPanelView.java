// Stand-in for PanelSwitchHelper (not served): a panel in the panel container.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();
}
