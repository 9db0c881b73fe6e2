package com.pelvavex.redcamp.view.news.viewmodel;

import androidx.databinding.ObservableBoolean;

public class NewsItemWrapper {
    private final String date;
    private final String department;
    private final ObservableBoolean hasRead = new ObservableBoolean();
    private final String image;
    private final String title;

    public NewsItemWrapper(String date, String department, String image, String title) {
        this.date = date;
        this.department = department;
        this.image = image;
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public String getDepartment() {
        return department;
    }

    public ObservableBoolean getHasRead() {
        return hasRead;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
