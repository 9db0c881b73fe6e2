package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class FeedBackModel extends BaseViewModel {
    private final UserRepo repo;
    private final ObservableField<String> content = new ObservableField<>();

    public FeedBackModel(UserRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }
}
