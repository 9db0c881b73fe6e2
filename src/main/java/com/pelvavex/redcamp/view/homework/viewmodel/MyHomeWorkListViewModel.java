package com.pelvavex.redcamp.view.homework.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.HomeWorkDataEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** One tab of the user's homework (type 0 all, 1 not handed in, 2 handed in), by pages. */
public class MyHomeWorkListViewModel extends BaseViewModel {
    /**
     * Every page request asks for 10 items, on the first page and on later ones alike.
     */
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<HomeWorkDataItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public MyHomeWorkListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<HomeWorkDataEntity>>> getList(boolean isRefresh, int type) {
        // The type is passed to the backend as given. page() is handed mList, so the list must
        // hold only what this tab has loaded for the next page to follow on.
        return repo.getMyHomeWorkList(type, page(isRefresh, mList), PAGE_SIZE);
    }
}
