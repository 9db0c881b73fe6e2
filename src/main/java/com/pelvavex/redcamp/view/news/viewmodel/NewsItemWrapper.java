/*
 * Holds one news row's date, department, image, title and article url as fixed values, plus an
 * observable read flag. The entity constructor copies these from a NewsEntity; the four-argument
 * one leaves url null.
 */
package com.pelvavex.redcamp.view.news.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.NewsEntity;

public class NewsItemWrapper {
    private final String date;
    private final String department;
    /**
     * An ObservableBoolean, so a bound view can follow changes; it starts false and nothing here
     * sets it.
     */
    private final ObservableBoolean hasRead = new ObservableBoolean();
    private final String image;
    private final String title;
    /** The article's page. */
    public String url;

    public NewsItemWrapper(String date, String department, String image, String title) {
        this.date = date;
        this.department = department;
        this.image = image;
        this.title = title;
    }

    public NewsItemWrapper(NewsEntity e) {
        // A missing image becomes "", so getImage() never returns null for a wrapped entity.
        this(e.getDate(), e.getDepartment(), e.getImage() == null ? "" : e.getImage(), e.getTitle());
        url = e.getUrl();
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
