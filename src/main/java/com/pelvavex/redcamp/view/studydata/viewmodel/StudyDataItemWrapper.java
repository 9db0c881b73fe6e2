package com.pelvavex.redcamp.view.studydata.viewmodel;


public class StudyDataItemWrapper {
    private final String name;

    public StudyDataItemWrapper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
