// Stand-in for PanelSwitchHelper (not served): keeps the listeners the screens register; a tap on
// a panel's trigger view shows that panel (reporting its size) and a second tap hides it again.
package com.effective.android.panel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public class PanelSwitchHelper {
    public final List<OnPanelChangeListener> mPanelListeners = new ArrayList<>();
    public final List<OnViewClickListener> mClickListeners = new ArrayList<>();
    public PanelView mShown;

    public boolean hookSystemBackByPanelSwitcher() {
        if (mShown != null) {
            hide();
            return true;
        }
        return false;
    }

    public void hide() {
        if (mShown != null) {
            mShown.setVisibility(View.GONE);
            mShown = null;
            for (OnPanelChangeListener l : mPanelListeners) {
                l.onNone();
            }
        }
    }

    void bind(View root) {
        if (root instanceof PanelView) {
            final PanelView panel = (PanelView) root;
            panel.setVisibility(View.GONE);
            View trigger = panel.getRootView().findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    for (OnViewClickListener l : mClickListeners) {
                        l.onClickBefore(v);
                    }
                    if (mShown == panel) {
                        hide();
                        return;
                    }
                    hide();
                    mShown = panel;
                    panel.setVisibility(View.VISIBLE);
                    for (OnPanelChangeListener l : mPanelListeners) {
                        l.onPanel(panel);
                        // Unlike the real helper, which reports measured sizes and the actual
                        // orientation, this stub always passes portrait, an old size of 0 by 0 and
                        // a new height of a third of the root's height.
                        l.onPanelSizeChange(panel, true, 0, 0, panel.getRootView().getWidth(), panel.getRootView().getHeight() / 3);
                    }
                });
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                bind(group.getChildAt(i));
            }
        }
    }

    public static class Builder {
        public final PanelSwitchHelper mHelper = new PanelSwitchHelper();
        public final View mRoot;

        public Builder(Fragment fragment) {
            mRoot = fragment.getView();
        }

        public Builder(Activity activity) {
            mRoot = activity.getWindow().getDecorView();
        }

        /**
         * Ignored here, as are the focus listener, contentScrollOutsideEnable and logTrack. This
         * stub never tracks the keyboard, so onKeyboard never fires, unlike the real helper, which
         * reports keyboard changes.
         */
        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            return this;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener listener) {
            mHelper.mClickListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            mHelper.mPanelListeners.add(listener);
            return this;
        }

        public Builder contentScrollOutsideEnable(boolean enable) {
            return this;
        }

        public Builder logTrack(boolean log) {
            return this;
        }

        public PanelSwitchHelper build() {
            if (mRoot != null) {
                mHelper.bind(mRoot);
            }
            return mHelper;
        }
    }
}
