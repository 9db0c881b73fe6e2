// Stand-in for PanelSwitchHelper (not served): listener interface.
package com.effective.android.panel.interfaces.listener;

public interface OnEditFocusChangeListener {
    void onFocusChange(android.view.View view, boolean hasFocus);
}
