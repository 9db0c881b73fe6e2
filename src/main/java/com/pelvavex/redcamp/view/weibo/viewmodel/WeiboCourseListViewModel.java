package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.WeiboCourseEntity;
import com.pelvavex.redcamp.model.repo.WeiboRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The course search of the post screen: the courses whose name holds the typed text, by pages. */
public class WeiboCourseListViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    public final ObservableArrayList<WeiboCourseItemWrapper> mList = new ObservableArrayList<>();
    private final WeiboRepo repo;
    private final ObservableField<String> content = new ObservableField<>();
    /**
     * Pages count from 1.
     */
    private int pageNum = 1;

    public WeiboCourseListViewModel(WeiboRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    /** The first page on a refresh (showing the loading state), else the next. */
    public Single<BaseJson<List<WeiboCourseEntity>>> getList(boolean isRefresh) {
        if (isRefresh) {
            startLoad();
            pageNum = 1;
        } else {
            // The page number moves on before the request is made, whatever the answer.
            pageNum++;
        }
        String key = content.get() == null ? "" : content.get().trim();
        // Ten courses per page: page 3 asks for courses 21 to 30.
        return repo.searchCourseList(key, pageNum, PAGE_SIZE);
    }
}
