package com.pelvavex.redcamp.view.organization.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class DangOrganizationEditViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<String> content = new ObservableField<>();

    public DangOrganizationEditViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }
}
