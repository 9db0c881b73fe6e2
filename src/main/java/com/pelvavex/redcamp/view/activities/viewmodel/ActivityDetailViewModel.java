package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class ActivityDetailViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> mInfo = new ObservableField<>();

    public ActivityDetailViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> getMInfo() {
        return mInfo;
    }
}
