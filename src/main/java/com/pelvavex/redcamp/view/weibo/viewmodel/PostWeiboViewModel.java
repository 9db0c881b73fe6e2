package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.WeiboRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class PostWeiboViewModel extends BaseViewModel {
    private final WeiboRepo repo;
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity> mCourseInfo = new ObservableField<>();

    public PostWeiboViewModel(WeiboRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<com.pelvavex.redcamp.model.data.WeiboCourseEntity> getMCourseInfo() {
        return mCourseInfo;
    }
}
