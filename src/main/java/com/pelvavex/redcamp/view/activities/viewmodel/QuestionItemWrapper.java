package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableBoolean;

public class QuestionItemWrapper {
    private final String title;
    private final ObservableBoolean isSelected = new ObservableBoolean();

    public QuestionItemWrapper(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ObservableBoolean isSelected() {
        return isSelected;
    }
}
