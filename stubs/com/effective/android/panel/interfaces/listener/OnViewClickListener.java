// Stand-in for PanelSwitchHelper (not served): listener interface.
package com.effective.android.panel.interfaces.listener;

public interface OnViewClickListener {
    void onClickBefore(android.view.View view);
}
