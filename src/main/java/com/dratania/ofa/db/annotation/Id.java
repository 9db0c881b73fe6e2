/*
 * Marks the primary-key field, optionally with its own column name.
 */
package com.dratania.ofa.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键字段; 没有该注解时取名为id或_id的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	String name() default "";
}
