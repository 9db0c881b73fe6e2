/*
 * Holds the state of the activity create and edit form and builds the save request. The pickers
 * call getWeekOfDate, setStartTime and setEndTime, which keep the raw parts in fields and show
 * text in mInfo. save joins the day with each time, parses them to epoch milliseconds, and sends
 * them with the texts, the category and report ids, and the picture. setDateInfo fills the same
 * fields from the entity being edited, so mInfo must hold that entity first. clearCache resets all
 * of it.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;

/**
 * The activity form of the create and edit screens: the picked date and times, the categories,
 * the picture list (its first item is the picture sent), and the requests that save the activity.
 */
public class CreateActivitiesViewModel extends BaseViewModel {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one. Calendar counts Sunday as 1, so Sunday maps to
     * index 0.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private final GrowRepo repo;
    /**
     * Starts with an empty wrapper, so the picker setters can write into it before any activity is
     * loaded.
     */
    private final ObservableField<CreateActivityWrapper> mInfo = new ObservableField<>(new CreateActivityWrapper());
    /**
     * Only the first item is read, by create and update, so the list must hold a picture before
     * either is called.
     */
    private final ObservableArrayList<ImageItem> list = new ObservableArrayList<>();
    private final List<ClassTypeEntity> activityCate = new ArrayList<>();
    /**
     * The picked day as year-month-day from the parts as given. The shown text and both times in
     * millis are built from it.
     */
    private String day = "";
    private String startHour = "", startMin = "", endHour = "", endMin = "";

    public CreateActivitiesViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableField<CreateActivityWrapper> getMInfo() {
        return mInfo;
    }

    public ObservableArrayList<ImageItem> getList() {
        return list;
    }

    public List<ClassTypeEntity> getActivityCate() {
        return activityCate;
    }

    /** The activity categories, "全部" first. */
    public Single<BaseJson<List<ClassTypeEntity>>> getActivityCate_2() {
        return repo.getActivityCategories();
    }

    public Single<BaseJson<ActivityInfoEntity>> getActivityDetail(String id) {
        return repo.getActivityDetail(id);
    }

    /** Takes the picked day, shown with its day of the week. */
    public void getWeekOfDate(String year, String month, String dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Clearing the calendar drops the current time, so only the date set next counts. The
        // month comes 1-based, hence the minus one for Calendar's 0-based months.
        c.clear();
        // Integer.parseInt throws NumberFormatException if a part is not a number.
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(dayOfMonth));
        day = year + "-" + month + "-" + dayOfMonth;
        // Appends the weekday name. For example, DAY_OF_WEEK 2 (Monday) gives WEEK[1].
        mInfo.get().getDate().set(day + " " + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    public void setStartTime(String hour, String minute) {
        startHour = hour;
        startMin = minute;
        mInfo.get().getStartTime().set(hour + ":" + minute);
    }

    public void setEndTime(String hour, String minute) {
        endHour = hour;
        endMin = minute;
        mInfo.get().getEndTime().set(hour + ":" + minute);
    }

    /** The day and times of the activity being edited. */
    public void setDateInfo() {
        ActivityInfoEntity e = mInfo.get().getEntity();
        // Formats to space-separated parts, so split yields year, month, day, hour and minute. The
        // end gives only hour and minute, so the end time is taken on the start's day.
        String[] start = CreateActivityWrapper.format(e.getStartTime(), "yyyy MM dd HH mm").split(" ");
        String[] end = CreateActivityWrapper.format(e.getEndTime(), "HH mm").split(" ");
        // Uses the same setters as the pickers, so the fields and the shown text stay in step.
        getWeekOfDate(start[0], start[1], start[2]);
        setStartTime(start[3], start[4]);
        setEndTime(end[0], end[1]);
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartMin() {
        return startMin;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMin() {
        return endMin;
    }

    public Single<BaseJson<Object>> create() {
        // Sends the first picture's file, with a null id.
        return save(null, new File(list.get(0).path));
    }

    /** Saves the edited activity; its picture is sent again only when a new one was picked here. */
    public Single<BaseJson<Object>> update() {
        File picked = new File(list.get(0).path);
        // When the first item's path names no existing file, null goes as the photo.
        return save(mInfo.get().getEntity().getId(), picked.exists() ? picked : null);
    }

    private Single<BaseJson<Object>> save(String id, File photo) {
        CreateActivityWrapper info = mInfo.get();
        // An unset report sends an empty id. The category has no such check, so it must be chosen
        // before saving.
        ClassTypeEntity report = info.getReport().get();
        return repo.saveActivity(id, info.getTitle().get(), info.getAddress().get(), info.getDes().get(),
                info.getCategory().get().getId(), report == null ? "" : report.getId(),
                millis(startHour, startMin), millis(endHour, endMin), photo);
    }

    private long millis(String hour, String minute) {
        try {
            // Parses in the device's default time zone. Locale.ROOT keeps digit parsing
            // independent of the device language. With no day picked the text starts with a space,
            // the parse fails, and the failure is rethrown unchecked.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(day + " " + hour + ":" + minute).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the form, so the next screen with this view model starts empty. */
    public void clearCache() {
        mInfo.set(new CreateActivityWrapper());
        list.clear();
        activityCate.clear();
        // The chained assignment resets all five strings to empty.
        day = startHour = startMin = endHour = endMin = "";
    }
}
