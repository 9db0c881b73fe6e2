package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;

public class CreateActivityWrapper {
    private final ObservableField<String> address = new ObservableField<>();
    private final ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> category = new ObservableField<>();
    private final ObservableField<String> date = new ObservableField<>();
    private final ObservableField<String> des = new ObservableField<>();
    private final ObservableField<String> endTime = new ObservableField<>();
    private final ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> report = new ObservableField<>();
    private final ObservableField<String> startTime = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getAddress() {
        return address;
    }

    public ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> getCategory() {
        return category;
    }

    public ObservableField<String> getDate() {
        return date;
    }

    public ObservableField<String> getDes() {
        return des;
    }

    public ObservableField<String> getEndTime() {
        return endTime;
    }

    public ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> getReport() {
        return report;
    }

    public ObservableField<String> getStartTime() {
        return startTime;
    }

    public ObservableField<String> getTitle() {
        return title;
    }
}
