package com.pelvavex.redcamp.view.schedule.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class CreateScheduleViewModel extends BaseViewModel {
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<String> timeStr = new ObservableField<>();

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<String> getTimeStr() {
        return timeStr;
    }
}
