/*
 * Adapts a lesson entity into a list row for data binding, fixing a display position, title and
 * formatted duration as strings at construction. Progress, selection and video state are
 * observable holders seeded from the entity and the pool id, so they can be changed later and
 * bound views are notified. A second constructor fills in a missing pool id from a bit mask before
 * delegating to the main one.
 */
package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.helper.utils.FormatUtil;
import com.pelvavex.redcamp.model.data.LessonEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VodItemWrapper {

    /**
     * Zero-based index; the displayed position is derived from it.
     */
    public final int pos;
    @NotNull
    public final LessonEntity entity;
    @NotNull
    public final String poolId;

    @NotNull
    public final String position;
    @NotNull
    public final String title;
    @NotNull
    public final String time;
    @NotNull
    public final ObservableInt progress;
    @NotNull
    public final ObservableBoolean isSelected;
    @NotNull
    public final ObservableBoolean isVideo;

    @NotNull
    public final LessonEntity getEntity() {
        return entity;
    }

    @NotNull
    public final String getPoolId() {
        return poolId;
    }

    public final int getPos() {
        return pos;
    }

    @NotNull
    public final String getPosition() {
        return position;
    }

    @NotNull
    public final ObservableInt getProgress() {
        return progress;
    }

    @NotNull
    public final String getTime() {
        return time;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final ObservableBoolean isSelected() {
        return isSelected;
    }

    @NotNull
    public final ObservableBoolean isVideo() {
        return isVideo;
    }

    public VodItemWrapper(int pos, @NotNull LessonEntity entity, @NotNull String poolId) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        Intrinsics.checkParameterIsNotNull(poolId, "poolId");
        this.pos = pos;
        this.entity = entity;
        this.poolId = poolId;
        // Converts to one-based for display, e.g. pos 0 gives "1" and pos 9 gives "10".
        this.position = String.valueOf(this.pos + 1);
        this.title = this.entity.getLabel();
        this.time = FormatUtil.formatUsedTime(this.entity.getDuration());
        // Starts at the entity's rate; later changes go to the observable, not the entity.
        this.progress = new ObservableInt(this.entity.getRate());
        // Selected only when the lesson id equals poolId; areEqual compares with equals and also
        // accepts two nulls.
        this.isSelected = new ObservableBoolean(Intrinsics.areEqual(this.entity.getId(), this.poolId));
        // True only when the entity type is exactly the string "01".
        this.isVideo = new ObservableBoolean(Intrinsics.areEqual(this.entity.getType(), "01"));
    }

    // Default-argument constructor: poolId falls back to "" when bit 4 of the mask is set.
    public VodItemWrapper(int pos, LessonEntity entity, String poolId, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, and pos and entity always pass through unchanged.
        this(pos, entity, (mask & 4) != 0 ? "" : poolId);
    }
}
