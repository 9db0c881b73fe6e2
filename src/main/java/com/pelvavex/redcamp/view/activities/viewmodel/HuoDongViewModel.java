/*
 * Hands the activity screen the repository's call for the activity categories; nothing is stored
 * here, so the caller subscribes to the Single and keeps the result.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The activity tabs: the backend's activity categories. */
public class HuoDongViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public HuoDongViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<ClassTypeEntity>>> getCategories() {
        return repo.getActivityCategories();
    }
}
