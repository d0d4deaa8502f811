/*
 * Marker annotation with no members; MethodTimeAspect.checkLogin runs a marked method only when
 * AppUtils2.isAuthKeyEmpty returns false.
 */
package com.syrinor.app.entity.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
//作用于方法，运行时可通过反射获取该标记的内容
public @interface LoginCheck {
}
