/*
 * Marks a view field for injection, with an explicit id and callback method names that override
 * the mapping rules.
 */
package com.dratania.ofa.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 视图注入配置: id为-2147483647表示未配置id, 按映射规则由字段名得到; 方法名为空时同样按映射规则
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    /**
     * The sentinel equals Integer.MIN_VALUE + 1.
     */
    int id() default -2147483647;

    String click() default "";

    String longClick() default "";

    String itemClick() default "";

    String itemLongClick() default "";
}
