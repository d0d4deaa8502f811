/*
 * Runtime-retained method annotation; value is how many milliseconds SingleClickAspect waits
 * before it accepts another click on a view with the same id.
 */
package com.syrinor.app.entity.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
//作用于方法，运行时可通过反射获取该标记的内容
public @interface SingleClick {
    long value() default 1000;//延时时间  用于设置默认重复点击间隔
}
