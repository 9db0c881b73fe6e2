package com.pelvavex.redcamp.view.room.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.RoomRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class CreateRoomViewModel extends BaseViewModel {
    private final RoomRepo repo;
    private final ObservableField<String> content = new ObservableField<>();
    private final ObservableField<String> dateDay = new ObservableField<>();
    private final ObservableField<String> dateMon = new ObservableField<>();
    private final ObservableField<String> dateYear = new ObservableField<>();
    private final ObservableField<String> endTime = new ObservableField<>();
    private final ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> roomCate = new ObservableField<>();
    private final ObservableField<String> startTime = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> week = new ObservableField<>();

    public CreateRoomViewModel(RoomRepo repo) {
        this.repo = repo;
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableField<String> getDateDay() {
        return dateDay;
    }

    public ObservableField<String> getDateMon() {
        return dateMon;
    }

    public ObservableField<String> getDateYear() {
        return dateYear;
    }

    public ObservableField<String> getEndTime() {
        return endTime;
    }

    public ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> getRoomCate() {
        return roomCate;
    }

    public ObservableField<String> getStartTime() {
        return startTime;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getWeek() {
        return week;
    }
}
