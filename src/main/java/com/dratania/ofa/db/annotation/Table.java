/*
 * Maps an entity class to a table, with an optional explicit name.
 */
package com.dratania.ofa.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体类对应的表; name为空时表名为"_"加小写的类名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	/**
	 * Example: a class User with no name maps to the table _user.
	 */
	String name() default "";
}
