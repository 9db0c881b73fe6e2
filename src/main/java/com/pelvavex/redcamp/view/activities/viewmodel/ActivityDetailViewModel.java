/*
 * Holds the shown activity in mInfo and wraps the detail and sign-up requests. The loading state
 * starts only while nothing is shown, so a reload after a sign-up keeps the current item on
 * screen.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

public class ActivityDetailViewModel extends BaseViewModel {
    private final GrowRepo repo;
    /**
     * Set by the screen from each answer that carries data. It stays null until the first such
     * answer.
     */
    private final ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> mInfo = new ObservableField<>();

    public ActivityDetailViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper> getMInfo() {
        return mInfo;
    }

    /** The activity, showing the loading state until it is first shown. */
    public Single<BaseJson<ActivityInfoEntity>> getDetail(String id) {
        if (mInfo.get() == null) startLoad();
        return repo.getActivityDetail(id);
    }

    /**
     * Starts no loading state. The screen shows its own dialog around this request.
     */
    public Single<BaseJson<Object>> register(String id) {
        return repo.registerActivity(id);
    }
}
