package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class ActivitiesViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public ActivitiesViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
