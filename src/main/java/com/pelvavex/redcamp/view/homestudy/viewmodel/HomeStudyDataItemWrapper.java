/*
 * Wraps a HomeStudyDataEntity for a study list row. Type, second type, time, title and the isGuoQi
 * flag are copied once in the constructor. Two values are also derived there: a display progress
 * chosen from secondType, and a type label chosen from type.
 */
package com.pelvavex.redcamp.view.homestudy.viewmodel;

import com.pelvavex.redcamp.model.data.HomeStudyDataEntity;

import org.jetbrains.annotations.NotNull;

public final class HomeStudyDataItemWrapper {

    @NotNull
    public final HomeStudyDataEntity entity;

    public final int type;
    public final int secondType;
    @NotNull
    public final String time;
    @NotNull
    public final String title;

    public final boolean isGuoQi() {
        return this.isGuoQi;
    }

    public final boolean isGuoQi;
    public final int progress;
    @NotNull
    public final String typeStr;

    @NotNull
    public final HomeStudyDataEntity getEntity() {
        return this.entity;
    }

    public final int getType() {
        return this.type;
    }

    public final int getSecondType() {
        return this.secondType;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final int getProgress() {
        return this.progress;
    }

    @NotNull
    public final String getTypeStr() {
        return this.typeStr;
    }

    /**
     * Every field is fixed here from the entity and is never recomputed.
     */
    public HomeStudyDataItemWrapper(@NotNull HomeStudyDataEntity entity) {
        this.entity = entity;
        this.type = this.entity.getType();
        this.secondType = this.entity.getSecondType();
        this.time = this.entity.getTime();
        this.title = this.entity.getTitle();
        this.isGuoQi = this.entity.isGuoQi();

        // secondType 1 shows as fully done, 2 as zero progress; anything else uses the entity's own progress
        this.progress = this.secondType != 0 ? (this.secondType != 1 ? (this.secondType != 2 ? this.entity.getProgress() : 0) : 100) : this.entity.getProgress();

        // Type 0 maps to "培训", 1 to "课程", 2 to "考试", and any other value to an empty string.
        this.typeStr = this.type != 0 ? (this.type != 1 ? (this.type != 2 ? "" : "考试") : "课程") : "培训";
    }
}
