/*
 * Rules that turn an injected field into the name of its layout id and the names of its four
 * callback methods.
 */
package com.dratania.ofa.activity;

import java.lang.reflect.Field;

/**
 * 字段名到布局id名、以及到事件回调方法名的映射规则
 */
public interface InjectMapping {

    String getIdNameByField(Field field);

    String getClickMethodName(Field field, String idName);

    String getLongClickMethodName(Field field, String idName);

    String getItemClickMethodName(Field field, String idName);

    String getItemLongClickMethodName(Field field, String idName);
}
