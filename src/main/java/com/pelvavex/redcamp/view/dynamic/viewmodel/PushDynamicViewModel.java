/*
 * Holds the draft that PushDynamicActivity edits and sends: the observable title and text, the
 * picture list the grid displays, and the tabs the activity fetches. submit turns the pictures
 * into files and passes everything to GrowRepo.pushDynamic.
 */
package com.pelvavex.redcamp.view.dynamic.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.KeChengTabEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** A new dynamic: its title, text, the tab it goes to and the pictures picked for it (the grid's last, empty item adds). */
public class PushDynamicViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<String> dynamicContent = new ObservableField<>();
    private final ObservableField<String> dynamicTitle = new ObservableField<>();
    public final ObservableArrayList<ImageItem> picList = new ObservableArrayList<>();
    public final List<KeChengTabEntity> tabs = new ArrayList<>();

    public PushDynamicViewModel(GrowRepo repo) {
        this.repo = repo;
        // Each construction sets up the picker from ImagePicker.getInstance() with
        // DefaultGlideImageLoader, multi mode and a limit of 9, before any picking starts.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new DefaultGlideImageLoader());
        picker.setSelectLimit(9);
        picker.setMultiMode(true);
    }

    public ObservableField<String> getDynamicContent() {
        return dynamicContent;
    }

    public ObservableField<String> getDynamicTitle() {
        return dynamicTitle;
    }

    public Single<BaseJson<List<KeChengTabEntity>>> getTabs() {
        return repo.getDynamicTabs();
    }

    public Single<BaseJson<Object>> submit(String tabId) {
        List<File> files = new ArrayList<>();
        // Only items with a non-empty path become files, so the empty add-button item is dropped;
        // for example, [a, b, add] gives [a, b].
        for (ImageItem item : picList) if (item.path != null && !item.path.isEmpty()) files.add(new File(item.path));
        // Both fields must be non-null here; PushDynamicActivity checks them for blank before it
        // calls submit.
        return repo.pushDynamic(tabId, dynamicTitle.get().trim(), dynamicContent.get().trim(), files);
    }
}
