/*
 * Steps a host activity calls one after another while it is being created, each left to the
 * implementing class.
 */
package com.dratania.ofa.activity;

import android.os.Bundle;

/**
 * BocopActivity在onCreate中依次调用的模板方法
 */
public interface ActivityWrapper {

    void getDataFromBefore();

    void getSavedInstanceState(Bundle savedInstanceState);

    /**
     * 设置activity布局
     */
    void setLayout();

    /**
     * 初始化控件
     */
    void init();

    void setEventListener();

    void initData();

    void loadData();

    void setData();
}
