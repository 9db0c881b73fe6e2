package com.pelvavex.redcamp.view.organization.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class DangOrganizationShowViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public DangOrganizationShowViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
