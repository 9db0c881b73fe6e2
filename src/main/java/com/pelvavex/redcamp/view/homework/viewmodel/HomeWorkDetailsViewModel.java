package com.pelvavex.redcamp.view.homework.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

public class HomeWorkDetailsViewModel extends BaseViewModel {
    private final GrowRepo repo;
    private final ObservableBoolean homeWorkIsToAnswer = new ObservableBoolean();
    private final ObservableField<String> homeWorkTime = new ObservableField<>();
    private final ObservableField<String> studentWorkContent = new ObservableField<>();
    private final ObservableField<String> teacherWorkContent = new ObservableField<>();
    private final ObservableBoolean teacherWorkIsNeedZk = new ObservableBoolean();
    private final ObservableBoolean teacherWorkIsZhanKai = new ObservableBoolean();
    private final ObservableField<String> teacherWorkTitle = new ObservableField<>();
    private final ObservableField<String> teacherWorkZkStr = new ObservableField<>();

    public HomeWorkDetailsViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public ObservableBoolean getHomeWorkIsToAnswer() {
        return homeWorkIsToAnswer;
    }

    public ObservableField<String> getHomeWorkTime() {
        return homeWorkTime;
    }

    public ObservableField<String> getStudentWorkContent() {
        return studentWorkContent;
    }

    public ObservableField<String> getTeacherWorkContent() {
        return teacherWorkContent;
    }

    public ObservableBoolean getTeacherWorkIsNeedZk() {
        return teacherWorkIsNeedZk;
    }

    public ObservableBoolean getTeacherWorkIsZhanKai() {
        return teacherWorkIsZhanKai;
    }

    public ObservableField<String> getTeacherWorkTitle() {
        return teacherWorkTitle;
    }

    public ObservableField<String> getTeacherWorkZkStr() {
        return teacherWorkZkStr;
    }
}
