package com.pelvavex.redcamp.view.course.viewmodel;

import com.pelvavex.redcamp.model.data.RedCourseEntity;

/** A course row of the class and knowledge lists (item_class), shown as the grow tab shows it. */
public class ClassItemWrapper {
    public final RedCourseEntity entity;
    private final String image;
    private final String label;
    private final String peopleNums;
    private final String progress;
    private final String title;

    /**
     * Every text is worked out once here, so a later change to entity does not reach the row.
     */
    public ClassItemWrapper(RedCourseEntity entity) {
        this.entity = entity;
        this.image = entity.getImageUrl();
        this.title = entity.getTitle();
        // Example: a listen count of 120 gives "120人在学", and a progress of 35 gives "已学35%".
        this.peopleNums = entity.getListenCount() + "人在学";
        this.progress = "已学" + entity.getProgress() + "%";
        // type "02" marks an audio course, anything else is video
        this.label = "02".equals(entity.getType()) ? "音频" : "视频";
    }

    public RedCourseEntity getEntity() {
        return entity;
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
