package com.pelvavex.redcamp.view.course.viewmodel;


public class ClassItemWrapper {
    private final String image;
    private final String label;
    private final String peopleNums;
    private final String progress;
    private final String title;

    public ClassItemWrapper(String image, String label, String peopleNums, String progress, String title) {
        this.image = image;
        this.label = label;
        this.peopleNums = peopleNums;
        this.progress = progress;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getPeopleNums() {
        return peopleNums;
    }

    public String getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }
}
