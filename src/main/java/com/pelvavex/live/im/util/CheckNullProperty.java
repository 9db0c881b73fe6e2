/*
 * Builds greenDAO where-conditions that substitute an empty string for a null comparison value, so
 * eq(prop, null) compares against "" instead of passing null through.
 */
package com.pelvavex.live.im.util;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class CheckNullProperty {

    /**
     * 等于
     */
    public static WhereCondition eq(Property property, Object value) {
        return property.eq(value == null ? "" : value);
    }

    /**
     * 小于
     */
    public static WhereCondition lt(Property property, Object value) {
        return property.lt(value == null ? "" : value);
    }

    /**
     * 大于等于
     */
    public static WhereCondition ge(Property property, Object value) {
        return property.ge(value == null ? "" : value);
    }
}
