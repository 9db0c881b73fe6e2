package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.UserRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** Feedback: its text and the pictures picked for it (the grid ends with an empty item, the add button). */
public class FeedBackModel extends BaseViewModel {
    private final UserRepo repo;
    private final ObservableField<String> content = new ObservableField<>();
    public final ObservableArrayList<ImageItem> picList = new ObservableArrayList<>();

    public FeedBackModel(UserRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    /** Sends the text and the picked pictures. */
    public Single<BaseJson<Object>> submit() {
        List<File> files = new ArrayList<>();
        // Items without a path, such as the grid's trailing add button, add no file.
        for (ImageItem item : picList) if (item.path != null) files.add(new File(item.path));
        // A null text is sent as ""; the text is trimmed, so text of only spaces is also sent as
        // "".
        return repo.feedBack(content.get() == null ? "" : content.get().trim(), files);
    }
}
