/*
 * Holds the create-room form as observable fields, written by CreateRoomActivity's layout and
 * pickers, and turns them into RoomRepo's create request. The day is kept as three text parts plus
 * a weekday name, all set together by setDate. create() reads every field when called and relies
 * on submit()'s checks having passed.
 */
package com.pelvavex.redcamp.view.room.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.data.RoomEntity;
import com.pelvavex.redcamp.model.repo.RoomRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Single;

/** The form of a new room: name, kind, day (with its day of the week), start and end time, remarks. */
public class CreateRoomViewModel extends BaseViewModel {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday, which Calendar numbers 1, comes first.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private final List<ClassTypeEntity> roomCateList = new ArrayList<>();
    private final RoomRepo repo;
    private final ObservableField<String> content = new ObservableField<>();
    /**
     * The date parts and week start as "" so the form shows blank text. The activity treats an
     * empty dateDay as no date picked.
     */
    private final ObservableField<String> dateDay = new ObservableField<>("");
    private final ObservableField<String> dateMon = new ObservableField<>("");
    private final ObservableField<String> dateYear = new ObservableField<>("");
    private final ObservableField<String> endTime = new ObservableField<>();
    private final ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> roomCate = new ObservableField<>();
    private final ObservableField<String> startTime = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> week = new ObservableField<>("");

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

    /** The kinds the picker offers, once loaded. */
    public List<ClassTypeEntity> getRoomCateList() {
        return roomCateList;
    }

    public Single<BaseJson<List<ClassTypeEntity>>> getRoomCategories() {
        return repo.getRoomCategories();
    }

    /** Takes the picked day ("yyyy", "MM", "dd"), shown with its day of the week. */
    public void setDate(String year, String month, String day) {
        Calendar c = Calendar.getInstance();
        // Starting from a blank calendar means only the picked day, not the current time, fills
        // the fields.
        c.clear();
        // Calendar months count from 0, so the month text "03" parses to 3 and is set as 2. Text
        // that is not a number makes parseInt throw NumberFormatException.
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        // For example, a Saturday gives DAY_OF_WEEK 7, which maps to index 6, 星期六.
        week.set(WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        dateYear.set(year);
        dateMon.set(month);
        dateDay.set(day);
    }

    public Single<BaseJson<RoomEntity>> create() {
        // roomCate must not be null here; submit() checks it first. Remarks left empty are sent as
        // "", and the day is sent as the three picked parts joined with hyphens in year, month,
        // day order.
        return repo.createRoom(title.get(), roomCate.get().getId(), content.get() == null ? "" : content.get(),
                dateYear.get() + "-" + dateMon.get() + "-" + dateDay.get(), startTime.get(), endTime.get());
    }
}
