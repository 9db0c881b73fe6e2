/*
 * Adapts a HomeStudyPlanEntity for a plan row. Plain getters pass fields through, while the type
 * word, the formatted end time and the two time flags are worked out on each call, the flags
 * against the device clock.
 */
package com.pelvavex.redcamp.view.home.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;
import com.pelvavex.redcamp.model.data.HomeStudyPlanEntity;

/** A study plan of the home study list: category 1 course, 2 exam, else training. */
public class HomeStudyPlanItemWrapper {
    private final HomeStudyPlanEntity entity;

    public HomeStudyPlanItemWrapper(HomeStudyPlanEntity entity) {
        this.entity = entity;
    }

    public String getId() {
        return entity.getId();
    }

    public int getCategory() {
        return entity.getCategory();
    }

    public int getRate() {
        return entity.getRate();
    }

    public String getLabel() {
        return entity.getTitle();
    }

    public String getPlanTypeStr() {
        switch (entity.getCategory()) {
            case 1:
                return "课程";
            case 2:
                return "考试";
            default:
                return "培训";
        }
    }

    public String getEndTime() {
        return StringsKt.timeFormat(entity.getEndTime(), "yyyy-MM-dd HH:mm");
    }

    /** The plan has ended. */
    public boolean getGuoQi() {
        // An end time of 0 counts as no end, so that plan never shows as ended; a positive end
        // time before now does.
        return entity.getEndTime() > 0 && entity.getEndTime() < System.currentTimeMillis();
    }

    /** The plan has not started yet. */
    public boolean getNoStart() {
        // There is no zero check here: a start time of 0 is always in the past, so that plan
        // counts as started.
        return entity.getStartTime() > System.currentTimeMillis();
    }
}
