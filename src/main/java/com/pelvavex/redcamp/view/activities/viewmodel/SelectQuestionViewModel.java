/*
 * Fetches the questionnaires an activity can be linked to; mList holds their QuestionItemWrapper
 * rows, which this class never fills itself, so the caller adds them after subscribing.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableArrayList;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import java.util.List;

import io.reactivex.Single;

/** The questionnaires an activity can ask for. */
public class SelectQuestionViewModel extends BaseViewModel {
    public final ObservableArrayList<QuestionItemWrapper> mList = new ObservableArrayList<>();
    private final GrowRepo repo;

    public SelectQuestionViewModel(GrowRepo repo) {
        this.repo = repo;
    }

    /** Shows the loading state over an empty list. */
    public Single<BaseJson<List<ClassTypeEntity>>> getQuestions() {
        // With rows already listed, startLoad is skipped and they stay on screen during the
        // reload.
        if (mList.isEmpty()) startLoad();
        return repo.getQuestionnaires();
    }
}
