package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/** The feedback screen's view model: the text the layout edits. */
public final class FeedBackModel extends BaseViewModel {

    @NotNull
    public final UserRepo repo;

    @NotNull
    public final ObservableField<String> content = new ObservableField<>("");

    public FeedBackModel(@NotNull UserRepo repo) {
        this.repo = repo;
    }

    @NotNull
    public final ObservableField<String> getContent() {
        return content;
    }
}
