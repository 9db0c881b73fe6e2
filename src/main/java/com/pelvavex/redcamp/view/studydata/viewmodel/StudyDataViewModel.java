package com.pelvavex.redcamp.view.studydata.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.FileEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The study materials, by pages. */
public class StudyDataViewModel extends BaseViewModel {
    /**
     * Ten rows per request, sent with the page that page() works out from mList.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The rows shown, shared with the activity's adapter.
     */
    public final ObservableArrayList<StudyDataItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public StudyDataViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<FileEntity>>> getList(boolean isRefresh) {
        return repo.getStudyDataList(page(isRefresh, mList), PAGE_SIZE);
    }
}
