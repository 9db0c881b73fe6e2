package com.pelvavex.redcamp.view.red.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class RedViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public RedViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
