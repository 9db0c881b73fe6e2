package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class RecordItemWrapper {
    private final String image;
    private final String label;
    private final ObservableField<String> lessonNum = new ObservableField<>();
    private final ObservableField<String> second = new ObservableField<>();
    private final String title;
    private final ObservableBoolean isEditable = new ObservableBoolean();
    private final ObservableBoolean isSelected = new ObservableBoolean();

    public RecordItemWrapper(String image, String label, String title) {
        this.image = image;
        this.label = label;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public ObservableField<String> getLessonNum() {
        return lessonNum;
    }

    public ObservableField<String> getSecond() {
        return second;
    }

    public String getTitle() {
        return title;
    }

    public ObservableBoolean isEditable() {
        return isEditable;
    }

    public ObservableBoolean isSelected() {
        return isSelected;
    }
}
