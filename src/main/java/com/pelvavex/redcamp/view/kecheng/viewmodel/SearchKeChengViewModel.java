package com.pelvavex.redcamp.view.kecheng.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.view.home.viewmodel.HomeKcItemWrapper;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The course search: the typed word and the courses found for it, by pages. */
public class SearchKeChengViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    private final ObservableField<String> searchInputStr = new ObservableField<>("");
    public final ObservableArrayList<HomeKcItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;
    /**
     * This is the page last asked for. It moves on every search() call, whatever the answer.
     */
    private int pageNum = 1;

    public SearchKeChengViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getSearchInputStr() {
        return searchInputStr;
    }

    /** The first page for the typed word on a refresh, else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> search(boolean isRefresh) {
        // For example, a refresh asks for page 1, and two load-mores after it ask for pages 2 and
        // 3.
        pageNum = isRefresh ? 1 : pageNum + 1;
        // Callers check for a blank word first; a null word would make trim() throw.
        return repo.searchKcList(searchInputStr.get().trim(), pageNum, PAGE_SIZE);
    }
}
