/*
 * Wraps one schedule entity as a serializable view row, copying its id, user id, date, start time,
 * creation time and content into final fields and adding a caller-supplied isFirst flag. The
 * getters return these stored fields; getTimeShow is the only derived value and works from
 * startTime.
 */
package com.pelvavex.redcamp.view.schedule.viewmodel;

import com.pelvavex.redcamp.model.data.ScheduleItemEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScheduleItemWrapper implements Serializable {

    @NotNull
    public final ScheduleItemEntity entity;
    public final long id;
    public final long userId;

    @NotNull
    public final String date;
    @NotNull
    public final String startTime;
    @NotNull
    public final String createTime;
    @NotNull
    public final String content;

    /**
     * Not read from the entity; the caller decides which row counts as first.
     */
    public final boolean isFirst;

    @NotNull
    public final String getContent() {
        return content;
    }

    @NotNull
    public final String getCreateTime() {
        return createTime;
    }

    @NotNull
    public final String getDate() {
        return date;
    }

    @NotNull
    public final ScheduleItemEntity getEntity() {
        return entity;
    }

    public final long getId() {
        return id;
    }

    @NotNull
    public final String getStartTime() {
        return startTime;
    }

    public final long getUserId() {
        return userId;
    }

    public final boolean isFirst() {
        return isFirst;
    }

    /** Start time as "HH:mm", dropping seconds; falls back to "00:00". */
    @NotNull
    public final String getTimeShow() {
        String time = "00:00";
        // Any exception from splitting or indexing leaves the default in place rather than
        // reaching the caller.
        try {
            List<String> split = StringsKt.split(startTime, new String[]{":"}, false, 0);
            // The time is only rebuilt when there are at least three parts, e.g. "09:30:00" splits
            // into ["09","30","00"] and gives "09:30", while "09:30" has only two parts and yields
            // "00:00".
            if (split.size() > 2) {
                time = split.get(0) + ":" + split.get(1);
            }
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Every field is read from the entity once, here, so the wrapper's values are those the entity
     * held at construction.
     */
    public ScheduleItemWrapper(@NotNull ScheduleItemEntity entity, boolean isFirst) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        this.entity = entity;
        this.id = entity.getId();
        this.userId = entity.getUserId();
        this.date = entity.getDate();
        this.startTime = entity.getStartTime();
        this.createTime = entity.getCreateTime();
        this.content = entity.getContent();
        this.isFirst = isFirst;
    }
}
