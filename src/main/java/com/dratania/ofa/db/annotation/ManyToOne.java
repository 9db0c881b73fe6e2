/*
 * Marks a many-to-one reference field and names its foreign-key column.
 */
package com.dratania.ofa.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联字段; mappedBy为外键列名, 为空时是"字段名_id"
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ManyToOne {
	/**
	 * Example: a field named owner with no mappedBy maps to the column owner_id.
	 */
	String mappedBy() default "";
}
