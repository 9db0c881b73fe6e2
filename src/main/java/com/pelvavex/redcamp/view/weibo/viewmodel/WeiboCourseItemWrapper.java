package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableBoolean;

public class WeiboCourseItemWrapper {
    private final String title;
    private final ObservableBoolean isSelected = new ObservableBoolean();

    public WeiboCourseItemWrapper(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ObservableBoolean isSelected() {
        return isSelected;
    }
}
