/*
 * Holds the state of the homework details screen as observable fields and lists that the layout
 * binds, plus one request. getMyHomeWorkDataDetailById passes straight to the repository and
 * returns the Single without subscribing, leaving that to the caller. HomeWorkDetailsActivity sets
 * the answer flag and the fold fields itself through the getters.
 */
package com.pelvavex.redcamp.view.homework.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.HomeWorkDetailEntity;
import com.pelvavex.redcamp.model.data.MyPicBean;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;
import io.reactivex.Single;

public class HomeWorkDetailsViewModel extends BaseViewModel {
    private final GrowRepo repo;
    /**
     * True when the loaded detail holds an answer (answerInnerVO).
     */
    private final ObservableBoolean homeWorkIsToAnswer = new ObservableBoolean();
    private final ObservableField<String> homeWorkTime = new ObservableField<>();
    private final ObservableField<String> studentWorkContent = new ObservableField<>();
    private final ObservableField<String> teacherWorkContent = new ObservableField<>();
    /**
     * True when the task's content is taller than the collapsed height; only then do the fold
     * fields change.
     */
    private final ObservableBoolean teacherWorkIsNeedZk = new ObservableBoolean();
    private final ObservableBoolean teacherWorkIsZhanKai = new ObservableBoolean();
    private final ObservableField<String> teacherWorkTitle = new ObservableField<>();
    /**
     * The fold button's label: 展开题目 while collapsed and 收起题目 while open.
     */
    private final ObservableField<String> teacherWorkZkStr = new ObservableField<>();
    private final ObservableArrayList<MyPicBean> teacherPicList = new ObservableArrayList<>();
    private final ObservableArrayList<MyPicBean> studentPicList = new ObservableArrayList<>();

    public HomeWorkDetailsViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    public Single<BaseJson<HomeWorkDetailEntity>> getMyHomeWorkDataDetailById(long userHomeworkId) {
        return repo.getMyHomeWorkDataDetailById(userHomeworkId);
    }

    /**
     * Java getters under these names let the Kotlin code reach the private fields as properties,
     * for example mViewModel.teacherWorkIsNeedZk.
     */
    public ObservableArrayList<MyPicBean> getTeacherPicList() {
        return teacherPicList;
    }

    public ObservableArrayList<MyPicBean> getStudentPicList() {
        return studentPicList;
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
