/*
 * Turns one RedCourseEntity into ready-to-show values for a course list item. The constructor
 * stores the passed id, type name and local type, then copies each into a second field, so getKId
 * and getKcId, getKcTypeNameStr and getKcTypeName, and getLType and getLocalType return the same
 * values. Image, title, progress label and listen-count text are read from the entity once, at
 * construction, and are not refreshed from it afterwards.
 */
package com.pelvavex.redcamp.view.home.viewmodel;

import com.pelvavex.redcamp.model.data.RedCourseEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class HomeKcItemWrapper {

    @NotNull
    public final RedCourseEntity entity;

    @NotNull
    public final String kcId;
    @NotNull
    public final String kcTypeName;

    @NotNull
    public final String image;
    @NotNull
    public final String title;
    @NotNull
    public final String progress;
    @NotNull
    public final String watchNum;
    @NotNull
    public final String watchNumStr;

    public final int localType;

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getKcId() {
        return this.kcId;
    }

    @NotNull
    public final String getKcTypeName() {
        return this.kcTypeName;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getProgress() {
        return this.progress;
    }

    @NotNull
    public final String getWatchNum() {
        return this.watchNum;
    }

    @NotNull
    public final String getWatchNumStr() {
        return this.watchNumStr;
    }

    public final int getLocalType() {
        return this.localType;
    }

    @NotNull
    public final String kId;

    @NotNull
    public final String kcTypeNameStr;

    public final int lType;

    @NotNull
    public final String getKId() {
        return this.kId;
    }

    @NotNull
    public final String getKcTypeNameStr() {
        return this.kcTypeNameStr;
    }

    public final int getLType() {
        return lType;
    }

    /**
     * The entity must be non-null, because four of its getters are called here.
     */
    public HomeKcItemWrapper(@NotNull RedCourseEntity entity, int lType, @NotNull String kId, @NotNull String kcTypeNameStr) {
        this.entity = entity;
        this.lType=lType;
        this.kId = kId;
        this.kcTypeNameStr = kcTypeNameStr;
        // These copies must come after the assignments above, since they read the fields just set.
        this.localType = this.lType;
        this.kcId = this.kId;
        this.kcTypeName = this.kcTypeNameStr;
        this.image = this.entity.getImageUrl();
        this.title = this.entity.getTitle();
        // A progress of 45 gives "已学45%"; the '%' char is appended as text because the left side
        // is already a String.
        this.progress = "已学" + this.entity.getProgress() + '%';
        // A listen count of 1200 gives watchNum "1200", and the next line turns that into
        // watchNumStr "1200人在学".
        this.watchNum = String.valueOf(this.entity.getListenCount());
        this.watchNumStr = this.watchNum + "人在学";
    }

    // Default-arguments constructor: bits 2, 4 and 8 of mask select the defaults for lType, kId and kcTypeNameStr.
    public HomeKcItemWrapper(RedCourseEntity entity, int lType, String kId, String kcTypeNameStr, int mask, DefaultConstructorMarker marker) {
        // There is no default for entity, since bit 1 is never checked. For example, a mask of 6
        // passes lType 0 and kId "", and keeps the given kcTypeNameStr.
        this(entity, (mask & 2) != 0 ? 0 : lType, (mask & 4) != 0 ? "" : kId, (mask & 8) != 0 ? "" : kcTypeNameStr);
    }
}
