package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.ActivityInfoEntity;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000f\n\u0002\u0010\u000b\n\u0002\b\n\n\u0002\u0010\t\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0011\u0010\u000b\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\bR\u0011\u0010\r\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\bR\u0011\u0010\u000f\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\bR\u0011\u0010\u0015\u001a\u00020\u0016\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0017R\u0011\u0010\u0018\u001a\u00020\u0016\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u0017R\u0011\u0010\u001a\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\bR\u0011\u0010\u001c\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\bR\u0011\u0010\u001e\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010\bR\u0011\u0010 \u001a\u00020!\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010#R\u0011\u0010$\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\bR\u0011\u0010&\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010\b\u00a8\u0006(", d2 = {"Lcom/pelvavex/redcamp/view/activities/viewmodel/ActivitiesItemWrapper;",
        "", "entity", "Lcom/pelvavex/redcamp/model/data/ActivityInfoEntity;",
        "(Lcom/pelvavex/redcamp/model/data/ActivityInfoEntity;)V", "address", "", "getAddress", "()Ljava/lang/String;",
        "btnStr", "getBtnStr", "category", "getCategory", "date", "getDate", "desc", "getDesc", "getEntity",
        "()Lcom/pelvavex/redcamp/model/data/ActivityInfoEntity;", "image", "getImage", "isExpired", "", "()Z", "notClick",
        "getNotClick", "onlyTime", "getOnlyTime", "peopleNum", "getPeopleNum", "questionnaireId", "getQuestionnaireId",
        "registerStatus", "", "getRegisterStatus", "()J", "times", "getTimes", "title", "getTitle", "app_release"}, k = 1, mv = {1,
        1, 15})
public final class ActivitiesItemWrapper {
    @NotNull
    public final String address;
    @NotNull
    public final String btnStr;
    @NotNull
    public final String category;
    @NotNull
    public final String date;
    @NotNull
    public final String desc;
    @NotNull
    public final ActivityInfoEntity entity;
    @NotNull
    public final String image;
    public final boolean isExpired;
    public final boolean notClick;
    @NotNull
    public final String onlyTime;
    @NotNull
    public final String peopleNum;
    @NotNull
    public final String questionnaireId;
    public final long registerStatus;
    @NotNull
    public final String times;
    @NotNull
    public final String title;

    public ActivitiesItemWrapper(@NotNull ActivityInfoEntity entity) {
        this.entity = entity;
        this.title = this.entity.getName();
        this.image = this.entity.getPhoto();
        this.date = StringsKt.timeFormat(this.entity.getStartTime(), "yyyy-MM-dd");
        this.times = "\u6d3b\u52a8\u65f6\u95f4\uff1a" + StringsKt.timeFormat(this.entity.getStartTime(), "yyyy.MM.dd HH:mm")
                + " - " + StringsKt.timeFormat(this.entity.getEndTime(), "HH:mm") + " ";
        this.onlyTime = StringsKt.timeFormat(this.entity.getStartTime(), "yyyy.MM.dd HH:mm") + " - "
                + StringsKt.timeFormat(this.entity.getEndTime(), "HH:mm") + " ";
        this.category = "\u6d3b\u52a8\u7c7b\u578b\uff1a" + this.entity.getCategoryName();
        this.address = "\u6d3b\u52a8\u5730\u70b9\uff1a" + this.entity.getLocation();
        this.peopleNum = "\u62a5\u540d\u4eba\u6570\uff1a" + String.valueOf(this.entity.getRegisterCount());
        this.desc = this.entity.getInfo();
        this.questionnaireId = this.entity.getQuestionnaireId();
        this.registerStatus = this.entity.getRegisterStatus();
        this.isExpired = System.currentTimeMillis() > this.entity.getEndTime();
        // registerStatus 0 means not yet registered
        this.btnStr = this.isExpired ? "\u5df2\u7ed3\u675f"
                : this.registerStatus == 0L ? "\u7acb\u5373\u62a5\u540d" : "\u5df2\u62a5\u540d";
        this.notClick = this.isExpired || this.registerStatus == 1L;
    }

    @NotNull
    public final ActivityInfoEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    @NotNull
    public final String getTimes() {
        return this.times;
    }

    @NotNull
    public final String getOnlyTime() {
        return this.onlyTime;
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public final String getAddress() {
        return this.address;
    }

    @NotNull
    public final String getPeopleNum() {
        return this.peopleNum;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getQuestionnaireId() {
        return this.questionnaireId;
    }

    public final long getRegisterStatus() {
        return this.registerStatus;
    }

    public final boolean isExpired() {
        return this.isExpired;
    }

    @NotNull
    public final String getBtnStr() {
        return this.btnStr;
    }

    public final boolean getNotClick() {
        return this.notClick;
    }
}
