/*
 * Holds the bindable content and time text of a new schedule and turns them, together with a date
 * from the caller, into a single add request on the grow repository.
 */
package com.pelvavex.redcamp.view.schedule.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

public class CreateScheduleViewModel extends BaseViewModel {
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<String> timeStr = new ObservableField<>();
    private final GrowRepo repo;

    public CreateScheduleViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<String> getTimeStr() {
        return timeStr;
    }

    /** Adds the schedule of the entered content at the chosen time (HH:mm) on date (yyyy-MM-dd). */
    public Single<BaseJson<Object>> addSchedule(String date) {
        String content = this.content.get() == null ? "" : this.content.get();
        String time = timeStr.get() == null ? "" : timeStr.get();
        // Seconds are appended, so "14:30" is sent as "14:30:00"; a content or time that was never
        // set is sent as an empty string.
        return repo.addSchedule(date, time + ":00", content);
    }
}
