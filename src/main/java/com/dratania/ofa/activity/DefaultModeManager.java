/*
 * Keeps, for each integer mode key, three sets of views keyed by View.VISIBLE, INVISIBLE and GONE,
 * and applies them when the mode changes. The constructor seeds five mode keys, and pushView adds
 * further keys or sets on demand. changeModeByFlag records the new mode and applies that mode's
 * three sets. It hides the visible-set views of every other mode unless the new mode also lists
 * them as visible, and finally tells the listener the previous and new mode.
 */
package com.dratania.ofa.activity;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DefaultModeManager implements ModeManager {

    /**
     * Outer key is the mode flag; inner key is a View visibility constant.
     */
    public Map<Integer, Map<Integer, Set<View>>> viewMap;

    public OnModeChangeListener mChangeListener;

    /**
     * Starts at 0, one of the seeded keys, though no visibility is applied until the first
     * changeModeByFlag.
     */
    public int mFlag = 0;

    public interface OnModeChangeListener {
        void onModeChange(int preMode, int currentMode, Object object);
    }

    public void setOnViewModeChangeListener(OnModeChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }

    public DefaultModeManager() {
        viewMap = new HashMap<Integer, Map<Integer, Set<View>>>();

        // Mode 0 plus four fixed negative keys are created up front; the loop below gives each
        // empty visible, invisible and gone sets.
        viewMap.put(0, new HashMap<Integer, Set<View>>());
        viewMap.put(-2147483644, new HashMap<Integer, Set<View>>());
        viewMap.put(-2147483645, new HashMap<Integer, Set<View>>());
        viewMap.put(-2147483646, new HashMap<Integer, Set<View>>());
        viewMap.put(-2147483647, new HashMap<Integer, Set<View>>());

        // set visible, invisible, gone view set for per mode.
        Iterator<Integer> iterator = viewMap.keySet().iterator();
        while (iterator.hasNext()) {
            Map<Integer, Set<View>> map = viewMap.get(iterator.next());
            int visibility = View.VISIBLE;
            map.put(visibility, new HashSet<View>());
            visibility = View.INVISIBLE;
            map.put(visibility, new HashSet<View>());
            visibility = View.GONE;
            map.put(visibility, new HashSet<View>());
        }
    }


    private void pushView(int flag, int visibility, View... views) {

        Map<Integer, Set<View>> map;
        // Unknown mode keys and visibility values get a new bucket, so pushing for a new flag
        // needs no registration.
        if (viewMap.containsKey(flag)) {
            map = viewMap.get(flag);
        } else {
            map = new HashMap<Integer, Set<View>>();
            viewMap.put(flag, map);
        }

        Set<View> set;
        if (map.containsKey(visibility)) {
            set = map.get(visibility);
        } else {
            set = new HashSet<View>();
            map.put(visibility, set);
        }

        // Sets ignore duplicates, so pushing the same view twice for one flag and visibility has
        // no extra effect.
        for (View view : views) {
            set.add(view);
        }

    }

    @Override
    public void changeModeByFlag(int flag) {
        changeModeByFlag(flag, null);
    }

    @Override
    public void changeModeByFlag(int flag, Object object) {
        int preFlag = mFlag;
        // Null for a flag never seeded or pushed; then no view is kept visible and every other
        // mode's visible views turn INVISIBLE.
        Map<Integer, Set<View>> map = viewMap.get(flag);
        // Updated before any view changes, so getCurrentFlag and the listener see the new mode.
        this.mFlag = flag;
        for (Map.Entry<Integer, Map<Integer, Set<View>>> entry : viewMap.entrySet()) {
            if (entry.getKey() == flag) {
                Map mapSet = entry.getValue();
                if (mapSet != null) {
                    Set<View> setVisible = (Set<View>) mapSet.get(View.VISIBLE);
                    if (setVisible != null) {
                        for (View view : setVisible) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    Set<View> setInVisible = (Set<View>) mapSet.get(View.INVISIBLE);
                    if (setInVisible != null) {
                        for (View view : setInVisible) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                    Set<View> setGone = (Set<View>) mapSet.get(View.GONE);
                    if (setGone != null) {
                        for (View view : setGone) {
                            view.setVisibility(View.GONE);
                        }
                    }

                }
            } else {
                // context user not need set gone and invisible view, no showing for preflag.
                Map<Integer, Set<View>> map0 = entry.getValue();
                if (map0 != null) {
                    Set<View> set0 = (Set<View>) map0.get(View.VISIBLE);
                    if (set0 != null) {
                        // Example: view V pushed visible for modes 0 and 5; switching to 5 keeps V
                        // visible even if mode 0's entry is visited after mode 5's, since V is in
                        // this set.
                        Set<View> currentVisible = map != null ? map.get(View.VISIBLE) : null;
                        for (View view : set0) {
                            if (currentVisible != null && currentVisible.contains(view)) {
                                continue;
                            }
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }
        }

        // Runs after all visibility changes, with the mode held before this call; object passes
        // through unchanged and is null from the one-argument overload.
        if (mChangeListener != null) {
            mChangeListener.onModeChange(preFlag, mFlag, object);
        }
    }

    @Override
    public int getCurrentFlag() {
        return mFlag;
    }

    @Override
    public ModeManager pushGoneView(int flag, View... views) {
        pushView(flag, View.GONE, views);
        return this;
    }

    @Override
    public ModeManager pushInvisibleView(int flag, View... views) {
        pushView(flag, View.INVISIBLE, views);
        return this;
    }

    @Override
    public ModeManager pushVisibleView(int flag, View... views) {
        pushView(flag, View.VISIBLE, views);
        return this;
    }

}
