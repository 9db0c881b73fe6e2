package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The activities the user created, by pages. */
public class MyActivitiesViewModel extends BaseViewModel {
    /**
     * Ten activities per request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Rows are ActivitiesItemWrapper while the request returns ActivityInfoEntity, so the caller
     * converts each one.
     */
    public final ObservableArrayList<ActivitiesItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public MyActivitiesViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<ActivityInfoEntity>>> getList(boolean isRefresh) {
        // The page number comes from page(), which is handed mList.
        return repo.getMyActivities(page(isRefresh, mList), PAGE_SIZE);
    }
}
