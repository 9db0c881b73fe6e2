/*
 * Maps a view field to its id name and listener method names by using the field name unchanged.
 * idName is ignored, and each method name is the field name plus a fixed suffix.
 */
package com.dratania.ofa.activity;

import java.lang.reflect.Field;

/**
 * This implementation type is to use id name as component value.
 *
 *
 */
public class EqualInjectMapping implements InjectMapping {

    public static final String ON_LONG_CLICK_LISTENER_SUFFIX = "LongClick";
    public static final String ON_CLICK_LISTENER_SUFFIX = "Click";
    public static final String ON_ITEM_CLICK_LISTENER_SUFFIX = "ItemClick";
    public static final String ON_ITEM_LONG_CLICK_LISTENER_SUFFIX =
            "ItemLongClick";

    /**
     * Example: a field named submit maps to id name submit.
     */
    @Override
    public String getIdNameByField(Field field) {
        return field.getName();
    }

    /**
     * For that field: submitClick here, then submitLongClick, submitItemClick and
     * submitItemLongClick below.
     */
    @Override
    public String getClickMethodName(Field field, String idName) {
        return field.getName() + ON_CLICK_LISTENER_SUFFIX;
    }

    @Override
    public String getLongClickMethodName(Field field, String idName) {
        return field.getName() + ON_LONG_CLICK_LISTENER_SUFFIX;
    }

    @Override
    public String getItemClickMethodName(Field field, String idName) {
        return field.getName() + ON_ITEM_CLICK_LISTENER_SUFFIX;
    }

    @Override
    public String getItemLongClickMethodName(Field field, String idName) {
        return field.getName() + ON_ITEM_LONG_CLICK_LISTENER_SUFFIX;
    }

}
