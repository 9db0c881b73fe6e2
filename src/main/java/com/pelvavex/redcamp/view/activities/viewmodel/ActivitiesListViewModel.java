package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The activities of one category (a tab of the activities screen), or those the user signed up for, by pages. */
public class ActivitiesListViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<ActivitiesItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;
    private int pageNum = 1;

    public ActivitiesListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    private int page(boolean isRefresh) {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad();
            pageNum = 1;
        } else {
            pageNum++;
        }
        return pageNum;
    }

    public Single<BaseJson<List<ActivityInfoEntity>>> getList(boolean isRefresh, String categoryId) {
        return repo.getActivityList(categoryId, page(isRefresh), PAGE_SIZE);
    }

    public Single<BaseJson<List<ActivityInfoEntity>>> getAttendList(boolean isRefresh) {
        return repo.getAttendActivities(page(isRefresh), PAGE_SIZE);
    }
}
