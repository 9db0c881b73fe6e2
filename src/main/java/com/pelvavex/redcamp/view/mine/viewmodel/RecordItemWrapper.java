/*
 * Turns one RedCourseEntity into the row's display strings, built once in the constructor. It also
 * keeps two flags that the study record screen flips: isEditable shows the check box and
 * isSelected ticks it. The entity stays public so that a delete can read its id and a click can
 * hand it to the course player.
 */
package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.RedCourseEntity;

/** A row of the study record: the course, its lessons and the time learnt; a check box while editing. */
public class RecordItemWrapper {
    public final RedCourseEntity entity;
    private final String image;
    private final String label;
    private final ObservableField<String> lessonNum = new ObservableField<>();
    private final ObservableField<String> second = new ObservableField<>();
    private final String title;
    private final ObservableBoolean isEditable = new ObservableBoolean();
    private final ObservableBoolean isSelected = new ObservableBoolean();

    public RecordItemWrapper(RedCourseEntity entity) {
        this.entity = entity;
        this.image = entity.getImageUrl();
        this.title = entity.getTitle();
        // type "02" marks an audio course, anything else is video
        this.label = "02".equals(entity.getType()) ? "音频" : "视频";
        // The lesson count is joined as it is, so 12 gives 共12节.
        lessonNum.set("共" + entity.getLessonNum() + "节");
        // The user time is divided by 60 before it goes into the 已学…分钟 label; the strings are not
        // refreshed if the entity changes later.
        second.set("已学" + entity.getUserTime() / 60 + "分钟");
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
