package com.pelvavex.redcamp.view.setting.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class MyAddressViewModel extends BaseViewModel {
    private final ObservableField<String> content = new ObservableField<>();

    public ObservableField<String> getContent() {
        return content;
    }
}
