/*
 * Two observables the picture viewer binds. picCountStr is the "current/total" text the activity
 * rewrites on each page change and deletion. picIsCanDel is set once from the intent extra.
 */
package com.pelvavex.redcamp.view.picshow.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class ShowPicListViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableField<String> picCountStr = new ObservableField<>();
    private final ObservableBoolean picIsCanDel = new ObservableBoolean();

    public ShowPicListViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getPicCountStr() {
        return picCountStr;
    }

    public ObservableBoolean getPicIsCanDel() {
        return picIsCanDel;
    }
}
