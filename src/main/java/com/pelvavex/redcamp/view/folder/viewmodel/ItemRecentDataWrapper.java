package com.pelvavex.redcamp.view.folder.viewmodel;

import android.graphics.drawable.Drawable;

import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.extens.ViewExtensKt;

import kotlin.text.StringsKt;
import kotlin.Metadata;

/**
 * 最近查看
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\f¢\u0006\b\n\u0000\u001a\u0004\b\r\u0010\u000eR\u0011\u0010\u000f\u001a\u00020\u0010¢\u0006\b\n\u0000\u001a\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0013\u001a\u00020\u0010¢\u0006\b\n\u0000\u001a\u0004\b\u0014\u0010\u0012¨\u0006\u0015"}, d2 = {"Lcom/pelvavex/redcamp/view/folder/viewmodel/ItemRecentDataWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/FileEntity;", "(Lcom/pelvavex/redcamp/model/data/FileEntity;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/FileEntity;", "fileDrawable", "Landroid/graphics/drawable/Drawable;", "getFileDrawable", "()Landroid/graphics/drawable/Drawable;", "fileType", "", "getFileType", "()I", "title", "", "getTitle", "()Ljava/lang/String;", "url", "getUrl", "app_release"}, k = 1, mv = {1, 1, 15})
public final class ItemRecentDataWrapper {
    @org.jetbrains.annotations.NotNull
    public final com.pelvavex.redcamp.model.data.FileEntity entity;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String title;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String url;
    public final int fileType;
    @org.jetbrains.annotations.NotNull
    public final android.graphics.drawable.Drawable fileDrawable;
    
    public ItemRecentDataWrapper(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.data.FileEntity entity) {
        super();
        this.entity = entity;
        this.title = this.entity.getName();
        this.url = this.entity.getUrl();
        java.lang.String url = this.entity.getUrl();
        // an entry without url is a folder; otherwise the type follows the file extension
        if (url == null || url.length() == 0) {
            fileType = 0;
        } else if (StringsKt.endsWith(url, ".doc", true) || StringsKt.endsWith(url, ".docx", true)) {
            fileType = 1;
        } else if (StringsKt.endsWith(url, ".xls", true) || StringsKt.endsWith(url, ".xlsx", true)) {
            fileType = 2;
        } else if (StringsKt.endsWith(url, ".ppt", true) || StringsKt.endsWith(url, ".pptx", true)) {
            fileType = 3;
        } else if (StringsKt.endsWith(url, ".pdf", true)) {
            fileType = 4;
        } else if (StringsKt.endsWith(url, ".mp3", true) || StringsKt.endsWith(url, ".wmv", true)) {
            fileType = 5;
        } else if (StringsKt.endsWith(url, ".mp4", true) || StringsKt.endsWith(url, ".avi", true) || StringsKt.endsWith(url, ".flv", true)) {
            fileType = 6;
        } else {
            fileType = 7;
        }
        Drawable drawable;
        switch (fileType) {
            case 0:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_folder);
                break;
            case 1:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_word);
                break;
            case 2:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_excel);
                break;
            case 3:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_ppt);
                break;
            case 4:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_pdf);
                break;
            case 5:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_audio);
                break;
            case 6:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_data_video);
                break;
            default:
                drawable = ViewExtensKt.drawable(App.Companion.instance(), R.drawable.icon_other_file);
                break;
        }
        fileDrawable = drawable;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.data.FileEntity getEntity() {
        return entity;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getUrl() {
        return url;
    }
    
    public final int getFileType() {
        return fileType;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.drawable.Drawable getFileDrawable() {
        return fileDrawable;
    }
}
