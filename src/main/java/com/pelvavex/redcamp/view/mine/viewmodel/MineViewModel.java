package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class MineViewModel extends BaseViewModel {
    private final ObservableField<com.pelvavex.redcamp.model.data.MineInfo> info = new ObservableField<>();

    public ObservableField<com.pelvavex.redcamp.model.data.MineInfo> getInfo() {
        return info;
    }
}
