/*
 * Treats null and zero length as empty; a text of only spaces is not empty.
 */
package com.quanoto.base.util;

import java.util.Collection;

/**
 * 空值判断
 */
public class ValidateUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
