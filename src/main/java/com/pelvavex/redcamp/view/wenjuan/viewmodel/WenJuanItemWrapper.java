package com.pelvavex.redcamp.view.wenjuan.viewmodel;

import com.pelvavex.redcamp.model.data.ClassTypeEntity;

/** A questionnaire row (item_wenjuan): its name; the questionnaire opens by its id. */
public class WenJuanItemWrapper {
    public final ClassTypeEntity entity;
    private final String questionnaireName;

    public WenJuanItemWrapper(ClassTypeEntity entity) {
        this.entity = entity;
        // The title is copied once; a later change to the entity's title does not reach the row.
        this.questionnaireName = entity.getTitle();
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }
}
