package com.pelvavex.redcamp.view.course.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** All school courses, by pages. */
public class ClassViewModel extends BaseViewModel {
    /**
     * Ten courses a request; page() picks which page from the refresh flag and mList.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Public and observable, so the adapter and showPage share this one list.
     */
    public final ObservableArrayList<ClassItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public ClassViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> getList(boolean isRefresh) {
        return repo.getSchoolCourses(page(isRefresh, mList), PAGE_SIZE);
    }
}
