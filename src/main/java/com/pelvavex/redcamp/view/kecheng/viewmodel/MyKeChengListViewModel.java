package com.pelvavex.redcamp.view.kecheng.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.KeChengTabEntity;
import com.pelvavex.redcamp.model.data.RedCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.view.course.viewmodel.ClassItemWrapper;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** One course tab: its second-level tabs (one of them selected) and the courses of the selected one, by pages. */
public class MyKeChengListViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 10;

    /**
     * These are the tabs shown in the second-level row, built by the fragment from mSecondTabs.
     */
    public final ObservableArrayList<KcSecondTabItemWrapper> mTabList = new ObservableArrayList<>();
    /** The second-level tabs as the backend gave them, in the order of mTabList. */
    public final List<KeChengTabEntity> mSecondTabs = new ArrayList<>();
    public final ObservableArrayList<ClassItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public MyKeChengListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<List<KeChengTabEntity>>> getSecondTabs(String tabId) {
        return repo.getKcSecondTabList(tabId);
    }

    /** The id of the selected second-level tab, or "" (the whole tab) when it has none. */
    public String selectedSecondTabId() {
        // Index i of mTabList is matched with index i of mSecondTabs, so the two lists must keep
        // the same length and order.
        for (int i = 0; i < mTabList.size(); i++) {
            if (mTabList.get(i).isSelect.get()) return mSecondTabs.get(i).getId();
        }
        return "";
    }

    /** The first page on a refresh (showing the loading state over an empty list), else the next. */
    public Single<BaseJson<List<RedCourseEntity>>> getList(boolean isRefresh, String tabId) {
        // The selected second-level id is read when the request is built, so the tab must be
        // selected before this is called.
        return repo.getKcList(tabId, selectedSecondTabId(), page(isRefresh, mList), PAGE_SIZE);
    }
}
