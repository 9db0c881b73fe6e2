package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.ClassTypeEntity;

/** A questionnaire in the list to pick from, ticked when it is the activity's. */
public class QuestionItemWrapper {
    private final ClassTypeEntity entity;
    /**
     * Starts unticked; being observable, the row redraws when it is set.
     */
    private final ObservableBoolean isSelected = new ObservableBoolean();

    public QuestionItemWrapper(ClassTypeEntity entity) {
        this.entity = entity;
    }

    public ClassTypeEntity getEntity() {
        return entity;
    }

    public String getTitle() {
        return entity.getTitle();
    }

    /**
     * Returns the field itself, not its value, so callers tick or untick the row through it.
     */
    public ObservableBoolean isSelected() {
        return isSelected;
    }
}
