package com.pelvavex.redcamp.view.folder.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class FolderDataViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public FolderDataViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
