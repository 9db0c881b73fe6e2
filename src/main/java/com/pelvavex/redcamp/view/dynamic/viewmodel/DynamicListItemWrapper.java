package com.pelvavex.redcamp.view.dynamic.viewmodel;


public class DynamicListItemWrapper {
    private final String createTime;
    private final String department;
    private final String dynamicStatusStr;
    private final int examineStatus;
    private final String photo;
    private final String title;

    public DynamicListItemWrapper(String createTime, String department, String dynamicStatusStr, int examineStatus, String photo, String title) {
        this.createTime = createTime;
        this.department = department;
        this.dynamicStatusStr = dynamicStatusStr;
        this.examineStatus = examineStatus;
        this.photo = photo;
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartment() {
        return department;
    }

    public String getDynamicStatusStr() {
        return dynamicStatusStr;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }
}
