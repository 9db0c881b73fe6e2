package com.pelvavex.redcamp.view.studydata.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class StudyDataViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public StudyDataViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
