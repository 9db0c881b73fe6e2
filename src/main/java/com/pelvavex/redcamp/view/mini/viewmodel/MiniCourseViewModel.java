package com.pelvavex.redcamp.view.mini.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class MiniCourseViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public MiniCourseViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
