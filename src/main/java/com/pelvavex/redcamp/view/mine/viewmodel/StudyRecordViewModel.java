package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class StudyRecordViewModel extends BaseViewModel {
    private final ObservableField<String> deleteText = new ObservableField<>();
    private final ObservableBoolean isEdit = new ObservableBoolean();
    private final ObservableBoolean isSelectedAll = new ObservableBoolean();

    public ObservableField<String> getDeleteText() {
        return deleteText;
    }

    public ObservableBoolean isEdit() {
        return isEdit;
    }

    public ObservableBoolean isSelectedAll() {
        return isSelectedAll;
    }
}
