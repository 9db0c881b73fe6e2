package com.pelvavex.redcamp.view.wenjuan.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The tenant's questionnaires, by pages. */
public class WenJuanListViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<WenJuanItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public WenJuanListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<ClassTypeEntity>>> getList(boolean isRefresh) {
        // Ten questionnaires per request; page() receives the list as well as the refresh flag to
        // choose the page.
        return repo.getWenJuanList(page(isRefresh, mList), PAGE_SIZE);
    }
}
