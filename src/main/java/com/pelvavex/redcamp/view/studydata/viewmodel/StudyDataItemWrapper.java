package com.pelvavex.redcamp.view.studydata.viewmodel;

import com.pelvavex.redcamp.model.data.FileEntity;

/** A study material row (item_study_data): its name; it opens at its address. */
public class StudyDataItemWrapper {
    public final FileEntity entity;
    private final String name;

    public StudyDataItemWrapper(FileEntity entity) {
        this.entity = entity;
        // The name is read once, when the row is built; later changes to the entity don't show.
        this.name = entity.getName();
    }

    public String getName() {
        return name;
    }
}
