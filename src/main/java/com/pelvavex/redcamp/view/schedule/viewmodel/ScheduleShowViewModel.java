/*
 * Backs the schedule screen with a bindable selected-time text, an empty-day flag and the row list
 * of the selected day, and passes date-range queries to the grow repository as a Single. Nothing
 * here fills the list, the flag or the selected time; they are only exposed for binding.
 */
package com.pelvavex.redcamp.view.schedule.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ScheduleItemEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

public class ScheduleShowViewModel extends BaseViewModel {
    private final ObservableField<String> selectTime = new ObservableField<>();
    private final ObservableBoolean isNotHaveData = new ObservableBoolean();
    /** The schedules of the selected day. */
    public final ObservableArrayList<ScheduleItemWrapper> oneDayDataList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public ScheduleShowViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getSelectTime() {
        return selectTime;
    }

    public ObservableBoolean isNotHaveData() {
        return isNotHaveData;
    }

    /** The schedules from start to end (ms). */
    public Single<BaseJson<List<ScheduleItemEntity>>> getScheduleByDate(long start, long end) {
        // Passes start and end to the repository unchanged, without checking that start comes
        // before end.
        return repo.getScheduleByDate(start, end);
    }
}
