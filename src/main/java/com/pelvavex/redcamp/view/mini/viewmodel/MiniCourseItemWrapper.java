package com.pelvavex.redcamp.view.mini.viewmodel;


public class MiniCourseItemWrapper {
    private final String author;
    private final String date;
    private final String image;
    private final String title;
    private final String videoTimes;

    public MiniCourseItemWrapper(String author, String date, String image, String title, String videoTimes) {
        this.author = author;
        this.date = date;
        this.image = image;
        this.title = title;
        this.videoTimes = videoTimes;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoTimes() {
        return videoTimes;
    }
}
