package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.WeiboRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class WeiboCourseListViewModel extends BaseViewModel {
    private final WeiboRepo repo;
    private final ObservableField<String> content = new ObservableField<>();

    public WeiboCourseListViewModel(WeiboRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }
}
