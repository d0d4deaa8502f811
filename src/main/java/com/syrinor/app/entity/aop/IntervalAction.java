/*
 * Runtime-retained method annotation whose value, in milliseconds, sets how soon
 * IntervalActionAspect lets a call from the same target class run again.
 */
package com.syrinor.app.entity.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
//作用于方法，运行时可通过反射获取该标记的内容
public @interface IntervalAction {
    int value() default 1000;
}
