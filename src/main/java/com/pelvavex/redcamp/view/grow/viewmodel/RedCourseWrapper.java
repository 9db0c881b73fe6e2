package com.pelvavex.redcamp.view.grow.viewmodel;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\t\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\f¢\u0006\b\n\u0000\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\u0010\u0010\nR\u0011\u0010\u0011\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\u0012\u0010\nR\u0011\u0010\u0013\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\u0014\u0010\n¨\u0006\u0015"}, d2 = {"Lcom/pelvavex/redcamp/view/grow/viewmodel/RedCourseWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/RedCourseEntity;", "(Lcom/pelvavex/redcamp/model/data/RedCourseEntity;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/RedCourseEntity;", "img", "", "getImg", "()Ljava/lang/String;", "liveState", "", "getLiveState", "()I", "liveText", "getLiveText", "times", "getTimes", "title", "getTitle", "app_release"}, k = 1, mv = {1, 1, 15})
public final class RedCourseWrapper {
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.data.RedCourseEntity entity;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String img;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String title;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String times;
    public final int liveState;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String liveText;
    
    public RedCourseWrapper(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.data.RedCourseEntity entity) {
        super();
        this.entity = entity;
        this.img = this.entity.getImageUrl();
        this.title = this.entity.getTitle();
        this.times = this.entity.getPeopleNums() + "\u6b21\u89c2\u770b";
        this.liveState = this.entity.getLiveStatus();
        java.lang.String text;
        if (liveState == 1) {
            text = "\u656c\u8bf7\u671f\u5f85";
        } else if (liveState == 3) {
            // a finished live shows the replay text only once a replay url exists
            java.lang.CharSequence url = this.entity.getUrl();
            text = url == null || url.length() == 0 ? "\u56de\u653e\u751f\u6210\u4e2d" : "\u76f4\u64ad\u56de\u653e";
        } else {
            text = "\u76f4\u64ad\u4e2d";
        }
        this.liveText = text;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.data.RedCourseEntity getEntity() {
        return entity;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getImg() {
        return img;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTimes() {
        return times;
    }
    
    public final int getLiveState() {
        return liveState;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLiveText() {
        return liveText;
    }
}
