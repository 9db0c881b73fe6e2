/*
 * Turns a backend dynamic into the fields a list row shows, with the status label and the photo
 * already settled at construction.
 */
package com.pelvavex.redcamp.view.dynamic.viewmodel;

import com.pelvavex.redcamp.model.data.DynamicEntity;

public class DynamicListItemWrapper {
    private final String createTime;
    private final String department;
    private final String dynamicStatusStr;
    private final int examineStatus;
    private final String photo;
    private final String title;
    /** The dynamic's web page. */
    public String url;

    /**
     * Takes the row fields as given; url stays null unless the DynamicEntity constructor sets it.
     */
    public DynamicListItemWrapper(String createTime, String department, String dynamicStatusStr, int examineStatus, String photo, String title) {
        this.createTime = createTime;
        this.department = department;
        this.dynamicStatusStr = dynamicStatusStr;
        this.examineStatus = examineStatus;
        this.photo = photo;
        this.title = title;
    }

    /** A row of the backend's dynamic: adopted ("已采纳") once examined with status 1. */
    public DynamicListItemWrapper(DynamicEntity e) {
        // Any status other than 1 reads as not adopted: 0 gives "未采纳", 1 gives "已采纳" and 2 gives
        // "未采纳". A null photo becomes an empty string.
        this(e.getCreateTime(), e.getDepartment(), e.getExamineStatus() == 1 ? "已采纳" : "未采纳", e.getExamineStatus(),
                e.getPhoto() == null ? "" : e.getPhoto(), e.getTitle());
        // Set after this() because the delegated constructor has no url parameter.
        url = e.getUrl();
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
