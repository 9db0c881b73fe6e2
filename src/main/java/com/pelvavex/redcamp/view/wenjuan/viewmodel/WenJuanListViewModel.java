package com.pelvavex.redcamp.view.wenjuan.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class WenJuanListViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public WenJuanListViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
