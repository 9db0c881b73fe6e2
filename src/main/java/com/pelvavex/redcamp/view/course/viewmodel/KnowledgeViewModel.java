package com.pelvavex.redcamp.view.course.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.KeChengTabEntity;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/**
 * The knowledge screen: its tabs (the activity's view model), and one tab's courses by pages (the
 * view model of that tab's list fragment).
 */
public class KnowledgeViewModel extends BaseViewModel {
    /**
     * Ten courses a page, as in ClassViewModel.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Filled in the list fragment's instance; the activity's instance only asks for tabs.
     */
    public final ObservableArrayList<ClassItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public KnowledgeViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<KeChengTabEntity>>> getTabs() {
        // The tab request starts the loading state itself, before the repo call.
        startLoad();
        return repo.getKnowledgeTabs();
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> getList(boolean isRefresh, String tabId) {
        return repo.getKnowledgeList(tabId, page(isRefresh, mList), PAGE_SIZE);
    }
}
