/*
 * Wraps a searched course for its list row. It holds a fixed title, an observable selected flag
 * that the row binds, and the course entity used for the result. The title-only constructor leaves
 * entity null.
 */
package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.WeiboCourseEntity;

public class WeiboCourseItemWrapper {
    private final String title;
    private final ObservableBoolean isSelected = new ObservableBoolean();
    public WeiboCourseEntity entity;

    public WeiboCourseItemWrapper(String title) {
        this.title = title;
    }

    public WeiboCourseItemWrapper(WeiboCourseEntity entity) {
        this(entity.getName());
        this.entity = entity;
    }

    public String getTitle() {
        return title;
    }

    public ObservableBoolean isSelected() {
        return isSelected;
    }
}
