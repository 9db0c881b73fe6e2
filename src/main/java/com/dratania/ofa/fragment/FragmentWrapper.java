/*
 * Steps a host fragment calls one after another once its activity has been created.
 */
package com.dratania.ofa.fragment;

/**
 * BocopFragment在onActivityCreated中依次调用的模板方法
 */
public interface FragmentWrapper {

    /**
     * 初始化控件
     */
    void init();

    void setEventListener();

    void initData();

    void loadData();

    void setData();
}
