package com.pelvavex.redcamp.view.grow.viewmodel;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u000b\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\f\u0010\nR\u0011\u0010\r\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\nR\u0011\u0010\u000f\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\u0010\u0010\nR\u0011\u0010\u0011\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\u0012\u0010\n¨\u0006\u0013"}, d2 = {"Lcom/pelvavex/redcamp/view/grow/viewmodel/SchoolCourseWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/RedCourseEntity;", "(Lcom/pelvavex/redcamp/model/data/RedCourseEntity;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/RedCourseEntity;", "img", "", "getImg", "()Ljava/lang/String;", "label", "getLabel", "peopleNums", "getPeopleNums", "progress", "getProgress", "title", "getTitle", "app_release"}, k = 1, mv = {1, 1, 15})
public final class SchoolCourseWrapper {
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.data.RedCourseEntity entity;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String img;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String title;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String peopleNums;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String progress;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String label;
    
    public SchoolCourseWrapper(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.data.RedCourseEntity entity) {
        super();
        this.entity = entity;
        this.img = this.entity.getImageUrl();
        this.title = this.entity.getTitle();
        this.peopleNums = this.entity.getListenCount() + "\u4eba\u5728\u5b66";
        this.progress = "\u5df2\u5b66" + this.entity.getProgress() + "%";
        // type "02" marks an audio course, anything else is video
        java.lang.String type = this.entity.getType();
        this.label = type.equals("02") ? "\u97f3\u9891" : "\u89c6\u9891";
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
    public final java.lang.String getPeopleNums() {
        return peopleNums;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getProgress() {
        return progress;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLabel() {
        return label;
    }
}
