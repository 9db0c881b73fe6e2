/*
 * Builds once, in the constructor, the strings an item_mini_course row binds to: author, title,
 * image, the start time through FormatUtil.formatDate with the yyyy-MM-dd pattern, and the
 * duration through FormatUtil.formatTime. The entity is kept so that a click can hand it to the
 * player.
 */
package com.pelvavex.redcamp.view.mini.viewmodel;

import com.pelvavex.redcamp.helper.utils.FormatUtil;
import com.pelvavex.redcamp.model.data.RedCourseEntity;

/** A mini course row (item_mini_course): its length as mm:ss and its day. */
public class MiniCourseItemWrapper {
    public final RedCourseEntity entity;
    private final String author;
    private final String date;
    private final String image;
    private final String title;
    private final String videoTimes;

    public MiniCourseItemWrapper(RedCourseEntity entity) {
        this.entity = entity;
        this.author = entity.getAuthor();
        this.date = FormatUtil.formatDate(entity.getStartTime(), "yyyy-MM-dd");
        this.image = entity.getImageUrl();
        this.title = entity.getTitle();
        this.videoTimes = FormatUtil.formatTime(entity.getDuration());
    }

    public RedCourseEntity getEntity() {
        return entity;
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
