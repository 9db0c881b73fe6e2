package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class HuoDongViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public HuoDongViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
