package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class CreateActivitiesViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<CreateActivityWrapper> mInfo = new ObservableField<>();

    public CreateActivitiesViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<CreateActivityWrapper> getMInfo() {
        return mInfo;
    }
}
