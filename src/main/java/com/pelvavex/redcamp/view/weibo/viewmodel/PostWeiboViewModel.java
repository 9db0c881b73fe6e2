package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.WeiboCourseEntity;
import com.pelvavex.redcamp.model.repo.WeiboRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** A post to a topic: its text, the pictures picked for it (the grid's last, empty item adds) and the course it names, if any. */
public class PostWeiboViewModel extends BaseViewModel {
    private final WeiboRepo repo;
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<WeiboCourseEntity> mCourseInfo = new ObservableField<>();
    public final ObservableArrayList<ImageItem> picList = new ObservableArrayList<>();

    public PostWeiboViewModel(WeiboRepo repo) {
        this.repo = repo;
        // ImagePicker.getInstance is shared, so these settings apply to every picker opened after
        // this point.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new DefaultGlideImageLoader());
        // Nine matches the limit the post screen's picture grid uses.
        picker.setSelectLimit(9);
        picker.setMultiMode(true);
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<WeiboCourseEntity> getMCourseInfo() {
        return mCourseInfo;
    }

    /** Sends the text, the picked pictures and the course's id (empty when none) to the topic. */
    public Single<BaseJson<String>> submit(String topicId) {
        WeiboCourseEntity course = mCourseInfo.get();
        // No course, or one without an id, is sent as an empty id.
        String courseId = course == null || course.getId() == null ? "" : course.getId();
        // Null text is sent as empty; leading and trailing whitespace is dropped.
        String text = content.get() == null ? "" : content.get().trim();
        List<File> files = new ArrayList<>();
        // Items without a path, such as the empty add item, are skipped, so only picked files are
        // sent.
        for (ImageItem item : picList) if (item.path != null && !item.path.isEmpty()) files.add(new File(item.path));
        return repo.submitWeibo(topicId, courseId, text, files);
    }
}
