/*
 * Views that accept a key used to count their clicks.
 */
package com.dratania.ofa.ui.countly;

/**
 * 可统计点击的控件, 统计标示由视图注入设置
 */
public interface Countable {

    void setCountkey(String countKey);
}
