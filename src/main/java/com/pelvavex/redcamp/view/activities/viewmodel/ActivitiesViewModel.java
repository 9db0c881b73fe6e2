/*
 * Fetches the activity categories for the tabs screen.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The activities screen: its tabs, the backend's activity categories. */
public class ActivitiesViewModel extends BaseViewModel {
    private final GrowRepo repo;

    public ActivitiesViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<ClassTypeEntity>>> getCategories() {
        // Runs when the Single is built, not when it is subscribed, so every call starts the
        // loading state before the request goes out.
        startLoad();
        return repo.getActivityCategories();
    }
}
