/*
 * Holds the activity form's eight observable fields and, when editing, the activity they came
 * from. The second constructor copies the entity's name, place, description and category into the
 * fields, and its questionnaire only when that id is non-empty; the date and both times stay unset
 * there. Bound layouts read and write the fields through the getters, and isInfoInValid reads them
 * to decide whether a required one is still blank. format renders an epoch-millisecond time with a
 * given pattern.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The fields of the activity form: empty for a new activity, or filled from one to edit. */
public class CreateActivityWrapper {
    private final ObservableField<String> address = new ObservableField<>();
    private final ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> category = new ObservableField<>();
    private final ObservableField<String> date = new ObservableField<>();
    private final ObservableField<String> des = new ObservableField<>();
    private final ObservableField<String> endTime = new ObservableField<>();
    /**
     * Holds the questionnaire as a ClassTypeEntity carrying only its id; isInfoInValid never looks
     * at it, so it may stay null.
     */
    private final ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> report = new ObservableField<>();
    private final ObservableField<String> startTime = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    /** The activity being edited; null for a new one. */
    private ActivityInfoEntity entity;

    public CreateActivityWrapper() {
    }

    /**
     * entity must be non-null, since its getters are called at once; date, startTime and endTime
     * are left null, so isInfoInValid stays true until something sets them.
     */
    public CreateActivityWrapper(ActivityInfoEntity entity) {
        this.entity = entity;
        title.set(entity.getName());
        address.set(entity.getLocation());
        des.set(entity.getInfo());
        category.set(new ClassTypeEntity(entity.getCategoryId(), entity.getCategoryName(), null));
        // A null or empty id leaves report null, the same as an activity that never had a
        // questionnaire.
        if (entity.getQuestionnaireId() != null && !entity.getQuestionnaireId().isEmpty()) {
            report.set(new ClassTypeEntity(entity.getQuestionnaireId(), null, null));
        }
    }

    public ActivityInfoEntity getEntity() {
        return entity;
    }

    /** True while a field the activity needs is empty: title, place, description, category, date, start or end. */
    public boolean isInfoInValid() {
        for (ObservableField<String> f : new ObservableField[]{title, address, des, date, startTime, endTime}) {
            // trim makes a value of only spaces count as empty: a title of "   " returns true
            // here.
            if (f.get() == null || f.get().trim().isEmpty()) return true;
        }
        // Reached only when all six texts are filled; a category with a null id fails, while its
        // name may be null.
        return category.get() == null || category.get().getId() == null;
    }

    static String format(long time, String pattern) {
        // Uses the device's default time zone: format(0, "yyyy-MM-dd") gives "1970-01-01" under
        // UTC but "1969-12-31" in a zone behind UTC; Locale.ROOT keeps the digits the same on any
        // device language, and a new formatter per call means none is shared between calls.
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }

    /**
     * Each getter returns the field itself, not its value, so a binding reading it sees later
     * set() calls.
     */
    public ObservableField<String> getAddress() {
        return address;
    }

    public ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> getCategory() {
        return category;
    }

    public ObservableField<String> getDate() {
        return date;
    }

    public ObservableField<String> getDes() {
        return des;
    }

    public ObservableField<String> getEndTime() {
        return endTime;
    }

    public ObservableField<com.pelvavex.redcamp.model.data.ClassTypeEntity> getReport() {
        return report;
    }

    public ObservableField<String> getStartTime() {
        return startTime;
    }

    public ObservableField<String> getTitle() {
        return title;
    }
}
