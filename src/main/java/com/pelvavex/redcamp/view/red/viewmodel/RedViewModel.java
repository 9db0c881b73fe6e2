package com.pelvavex.redcamp.view.red.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.view.live.viewmodel.ItemLiveWrapper;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** All red courses (lives and their playbacks), by pages. */
public class RedViewModel extends BaseViewModel {
    /**
     * Ten courses are asked for per page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Bound to the list. RedActivity's showPage fills it with ItemLiveWrapper rows.
     */
    public final ObservableArrayList<ItemLiveWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public RedViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> getList(boolean isRefresh) {
        // The page is derived from mList, so mList must hold only courses loaded by this method.
        return repo.getRedCourses(page(isRefresh, mList), PAGE_SIZE);
    }
}
