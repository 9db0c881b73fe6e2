package com.pelvavex.redcamp.view.homework.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class MyHomeWorkListViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public MyHomeWorkListViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
