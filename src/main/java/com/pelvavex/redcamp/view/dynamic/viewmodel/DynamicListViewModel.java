/*
 * Gives DynamicListActivity its tab request from GrowRepo; the activity subscribes to it and keeps
 * the tabs itself.
 */
package com.pelvavex.redcamp.view.dynamic.viewmodel;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.KeChengTabEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The dynamics screen: its tabs, one list of dynamics a tab. */
public class DynamicListViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public DynamicListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /**
     * Returns the repository's request untouched; unlike KnowledgeViewModel.getTabs, it calls no
     * startLoad.
     */
    public Single<BaseJson<List<KeChengTabEntity>>> getTabs() {
        return repo.getDynamicTabs();
    }
}
