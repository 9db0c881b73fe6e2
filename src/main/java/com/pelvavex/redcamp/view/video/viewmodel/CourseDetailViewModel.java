/*
 * Keeps one course entity in an observable field, so a layout bound to it redraws whenever the
 * course detail screen sets or replaces the course.
 */
package com.pelvavex.redcamp.view.video.viewmodel;

import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class CourseDetailViewModel extends BaseViewModel {
    private final ObservableField<com.pelvavex.redcamp.model.data.RedCourseEntity> mInfo = new ObservableField<>();

    public ObservableField<com.pelvavex.redcamp.model.data.RedCourseEntity> getMInfo() {
        return mInfo;
    }
}
