package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\u0007R\u0017\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0007\u00a8\u0006\f", d2 = {"Lcom/pelvavex/redcamp/view/activities/viewmodel/ActivitiesCodeWrapper;",
        "", "()V", "address", "Landroidx/databinding/ObservableField;", "", "getAddress",
        "()Landroidx/databinding/ObservableField;", "date", "getDate", "title", "getTitle", "app_release"}, k = 1, mv = {1,
        1, 15})
public final class ActivitiesCodeWrapper {
    @NotNull
    public final ObservableField<String> address = new ObservableField<>("\u6d3b\u52a8\u5730\u70b9\uff1a\u5317\u4eac\u671d\u9633");
    @NotNull
    public final ObservableField<String> date = new ObservableField<>("\u6d3b\u52a8\u65f6\u95f4\uff1a07.19 16:00 - 12:00");
    @NotNull
    public final ObservableField<String> title = new ObservableField<>("\u6d3b\u52a8\u6807\u9898\uff1a\u515a\u5458\u9009\u4e3e\u6d3b\u52a8\uff0c\u8bf7\u5404\u4f4d\u515a\u52a1\u5e72\u90e8\u51c6\u65f6\u53c2\u4e0e");

    @NotNull
    public final ObservableField<String> getTitle() {
        return this.title;
    }

    @NotNull
    public final ObservableField<String> getDate() {
        return this.date;
    }

    @NotNull
    public final ObservableField<String> getAddress() {
        return this.address;
    }
}
