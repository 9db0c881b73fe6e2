/*
 * A linked list that holds at most mMaxSize elements and drops the oldest ones when an add would
 * go over that limit. add, addAll and contains lock on the list itself.
 */
package com.pelvavex.live.im.util;

import java.util.LinkedList;

/**
 * 定长列表：超出容量时丢弃最早加入的元素
 */
public class ZGLFixedList<T> extends LinkedList<T> {
    public int mMaxSize;

    public ZGLFixedList(int maxSize) {
        mMaxSize = maxSize;
    }

    @Override
    public synchronized boolean add(T t) {
        super.add(t);
        // If mMaxSize is 0, every add is removed again at once, so the list stays empty.
        while (size() > mMaxSize) {
            removeFirst();
        }
        return true;
    }

    @Override
    public synchronized boolean addAll(java.util.Collection<? extends T> c) {
        for (T t : c) {
            add(t);
        }
        return !c.isEmpty();
    }

    @Override
    public synchronized boolean contains(Object o) {
        return super.contains(o);
    }
}
