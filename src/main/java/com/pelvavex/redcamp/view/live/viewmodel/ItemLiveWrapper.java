package com.pelvavex.redcamp.view.live.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.RedCourseEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u000b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\f\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\nR\u0011\u0010\u0011\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\nR\u0011\u0010\u0013\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\nR\u0011\u0010\u0015\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\n\u00a8\u0006\u0017"},
        d2 = {"Lcom/pelvavex/redcamp/view/live/viewmodel/ItemLiveWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/RedCourseEntity;", "(Lcom/pelvavex/redcamp/model/data/RedCourseEntity;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/RedCourseEntity;", "imgUrl", "", "getImgUrl", "()Ljava/lang/String;", "liveState", "", "getLiveState", "()I", "liveText", "getLiveText", "peopleNums", "getPeopleNums", "time", "getTime", "title", "getTitle", "app_release"}
)
public final class ItemLiveWrapper {
    @NotNull
    public final RedCourseEntity entity;
    @NotNull
    public final String imgUrl;
    @NotNull
    public final String title;
    @NotNull
    public final String time;
    public final int liveState;
    @NotNull
    public final String peopleNums;
    @NotNull
    public final String liveText;

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    public final int getLiveState() {
        return this.liveState;
    }

    @NotNull
    public final String getPeopleNums() {
        return this.peopleNums;
    }

    @NotNull
    public final String getLiveText() {
        return this.liveText;
    }

    public ItemLiveWrapper(@NotNull RedCourseEntity entity) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        this.entity = entity;
        this.imgUrl = this.entity.getImageUrl();
        this.title = this.entity.getTitle();
        this.time = StringsKt.timeFormat(this.entity.getStartTime(), "MM.dd HH:mm");
        this.liveState = this.entity.getLiveStatus();
        String text;
        // Live courses count viewers, finished ones count replays
        if (this.liveState == 2) {
            text = String.valueOf(this.entity.getPeopleNums()) + "人观看";
        } else {
            text = String.valueOf(this.entity.getPlaybackCount()) + "次观看";
        }

        this.peopleNums = text;
        switch(this.liveState) {
            case 1:
                text = "敬请期待";
                break;
            case 2:
                text = "进入直播";
                break;
            case 3:
                CharSequence url = this.entity.getUrl();
                boolean urlEmpty;
                if (url != null && url.length() != 0) {
                    urlEmpty = false;
                } else {
                    urlEmpty = true;
                }

                if (urlEmpty) {
                    text = "回放生成中";
                } else {
                    text = "查看回放";
                }
                break;
            default:
                text = "进入直播";
        }

        this.liveText = text;
    }
}
