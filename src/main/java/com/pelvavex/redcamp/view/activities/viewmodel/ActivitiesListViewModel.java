/*
 * Serves two paged lists into one bound mList: a category's activities, and the activities the
 * user attended. Both requests take their page number from the base class's page(isRefresh,
 * mList), ten items a page, so the flag and the current list size together choose the page.
 */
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
    /**
     * The page size sent with both requests.
     */
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<ActivitiesItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public ActivitiesListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<ActivityInfoEntity>>> getList(boolean isRefresh, String categoryId) {
        return repo.getActivityList(categoryId, page(isRefresh, mList), PAGE_SIZE);
    }

    public Single<BaseJson<List<ActivityInfoEntity>>> getAttendList(boolean isRefresh) {
        return repo.getAttendActivities(page(isRefresh, mList), PAGE_SIZE);
    }
}
