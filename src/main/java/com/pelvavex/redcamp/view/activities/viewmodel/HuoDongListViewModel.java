package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The activities of one category, by pages, each with its name, picture and time. */
public class HuoDongListViewModel extends BaseViewModel {
    /**
     * Ten activities per request; the page number sent with it comes from page(), which is handed
     * mList.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * getList only requests; the caller turns the response into rows and fills this list.
     */
    public final ObservableArrayList<HuoDongDataItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public HuoDongListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<ActivityInfoEntity>>> getList(boolean isRefresh, String categoryId) {
        // categoryId goes to the request as given.
        return repo.getActivityList(categoryId, page(isRefresh, mList), PAGE_SIZE);
    }
}
