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
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<NewsItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;
    private int pageNum = 1;

    public NewViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<KeChengTabEntity>>> getTabs() {
        startLoad();
        return repo.getNewsTabs();
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    private int page(boolean isRefresh) {
        if (isRefresh) {
            if (mList.isEmpty()) startLoad();
            pageNum = 1;
        } else {
            pageNum++;
        }
        return pageNum;
    }

    public Single<BaseJson<List<NewsEntity>>> getList(boolean isRefresh, String tabId) {
        return repo.getNewsList(tabId, page(isRefresh), PAGE_SIZE);
    }

    public Single<BaseJson<List<NewsEntity>>> getNotices(boolean isRefresh) {
        return repo.getNoticeList(page(isRefresh), PAGE_SIZE);
    }
}
