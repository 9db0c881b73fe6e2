package com.pelvavex.redcamp.view.kecheng.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class SearchKeChengViewModel extends BaseViewModel {
    private final ObservableField<String> searchInputStr = new ObservableField<>();

    public ObservableField<String> getSearchInputStr() {
        return searchInputStr;
    }
}
