package com.pelvavex.redcamp.view.dynamic.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.DynamicEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The dynamics of one tab, by pages. */
public class DynamicTabViewModel extends BaseViewModel {
    /**
     * Ten dynamics a page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Shared by the adapter, the row clicks and showPage.
     */
    public final ObservableArrayList<DynamicListItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public DynamicTabViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<DynamicEntity>>> getList(boolean isRefresh, String tabId) {
        return repo.getDynamicList(tabId, page(isRefresh, mList), PAGE_SIZE);
    }
}
