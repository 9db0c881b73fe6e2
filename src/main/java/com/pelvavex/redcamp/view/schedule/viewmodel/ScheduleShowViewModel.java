package com.pelvavex.redcamp.view.schedule.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class ScheduleShowViewModel extends BaseViewModel {
    private final ObservableField<String> selectTime = new ObservableField<>();
    private final ObservableBoolean isNotHaveData = new ObservableBoolean();

    public ObservableField<String> getSelectTime() {
        return selectTime;
    }

    public ObservableBoolean isNotHaveData() {
        return isNotHaveData;
    }
}
