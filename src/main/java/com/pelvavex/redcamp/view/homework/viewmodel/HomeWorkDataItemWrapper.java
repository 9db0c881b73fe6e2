package com.pelvavex.redcamp.view.homework.viewmodel;

import com.pelvavex.redcamp.model.data.HomeWorkDataEntity;

/** A row of the homework list: the homework, and its state in words ("未提交", "已提交"). */
public class HomeWorkDataItemWrapper {
    public final HomeWorkDataEntity entity;
    /**
     * Worded by the list fragment from string resources, so the wrapper needs no Context.
     */
    private final String tjTypeStr;

    public HomeWorkDataItemWrapper(HomeWorkDataEntity entity, String tjTypeStr) {
        this.entity = entity;
        this.tjTypeStr = tjTypeStr;
    }

    public String getName() {
        return entity.getName();
    }

    /**
     * 0 is not handed in; anything else is handed in.
     */
    public int getStatus() {
        return entity.getStatus();
    }

    public String getTjTypeStr() {
        return tjTypeStr;
    }
}
