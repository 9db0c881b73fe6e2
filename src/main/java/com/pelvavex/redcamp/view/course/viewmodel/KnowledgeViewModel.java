package com.pelvavex.redcamp.view.course.viewmodel;

import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class KnowledgeViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public KnowledgeViewModel(GrowRepo repo) {
        this.repo = repo;
    }
}
