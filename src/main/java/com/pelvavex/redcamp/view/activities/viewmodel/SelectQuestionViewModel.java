package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class SelectQuestionViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public SelectQuestionViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
