/*
 * Maps a plain field to a column, with nullability and uniqueness flags.
 */
package com.dratania.ofa.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 普通字段对应的列; name为空时列名为字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String name() default "";

	/**
	 * Defaults allow NULL values and duplicate values.
	 */
	boolean nullable() default true;

	boolean unique() default false;
}
