/*
 * Loads news tabs and pages of news or notices from GrowRepo as RxJava Singles, leaving
 * subscribing to the caller. The paged calls share mList: page() from BaseViewModel gets the
 * refresh flag and that list to pick the page number, and each request asks for PAGE_SIZE items.
 */
package com.pelvavex.redcamp.view.news.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.KeChengTabEntity;
import com.pelvavex.redcamp.model.data.NewsEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The news screens: the news tabs, the news of a tab (all with no tab) and the notices, by pages. */
public class NewViewModel extends BaseViewModel {
    /**
     * Items per request, passed to both paged calls.
     */
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<NewsItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public NewViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<KeChengTabEntity>>> getTabs() {
        // Only the tab request starts the base class's loading state; the paged calls do not call
        // startLoad().
        startLoad();
        return repo.getNewsTabs();
    }

    public Single<BaseJson<List<NewsEntity>>> getList(boolean isRefresh, String tabId) {
        return repo.getNewsList(tabId, page(isRefresh, mList), PAGE_SIZE);
    }

    public Single<BaseJson<List<NewsEntity>>> getNotices(boolean isRefresh) {
        // Notices and news hand the same mList to page(), so both page numbers are worked out from
        // one list.
        return repo.getNoticeList(page(isRefresh, mList), PAGE_SIZE);
    }
}
