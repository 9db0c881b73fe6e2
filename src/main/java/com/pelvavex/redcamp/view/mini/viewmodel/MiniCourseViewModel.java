package com.pelvavex.redcamp.view.mini.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The mini courses of one kind, by pages. */
public class MiniCourseViewModel extends BaseViewModel {
    /**
     * Sent with every page request.
     */
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<MiniCourseItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public MiniCourseViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> getList(boolean isRefresh, String type) {
        // type is the kind from MiniCourseActivity's extra, "1" by default.
        return repo.getMiniCourses(type, page(isRefresh, mList), PAGE_SIZE);
    }
}
