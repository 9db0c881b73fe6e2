package com.pelvavex.redcamp.view.dynamic.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class PushDynamicViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<String> dynamicContent = new ObservableField<>();
    private final ObservableField<String> dynamicTitle = new ObservableField<>();

    public PushDynamicViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getDynamicContent() {
        return dynamicContent;
    }

    public ObservableField<String> getDynamicTitle() {
        return dynamicTitle;
    }
}
