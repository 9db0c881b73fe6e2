package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class ActivitiesListViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public ActivitiesListViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
