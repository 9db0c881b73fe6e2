/*
 * Groups views by an integer mode flag; switching flags applies the visible, invisible and gone
 * sets registered for it.
 */
package com.dratania.ofa.activity;

import android.view.View;

/**
 * 按模式(flag)管理视图的显示: 每个模式登记要显示、隐藏、移除的视图, 切换模式时一并设置
 */
public interface ModeManager {

    void changeModeByFlag(int flag);

    void changeModeByFlag(int flag, Object object);

    int getCurrentFlag();

    /**
     * Each push returns this manager, so registrations for several flags can be chained.
     */
    ModeManager pushGoneView(int flag, View... views);

    ModeManager pushInvisibleView(int flag, View... views);

    ModeManager pushVisibleView(int flag, View... views);
}
