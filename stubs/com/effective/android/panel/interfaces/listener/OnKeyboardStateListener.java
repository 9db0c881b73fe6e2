// Stand-in for PanelSwitchHelper (not served): listener interface.
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
