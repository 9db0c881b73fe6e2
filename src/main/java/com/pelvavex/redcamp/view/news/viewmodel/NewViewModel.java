package com.pelvavex.redcamp.view.news.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class NewViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public NewViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
