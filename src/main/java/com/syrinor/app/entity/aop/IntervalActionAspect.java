/*
 * Throttles methods marked with IntervalAction: the around advice reads the annotation's interval
 * and runs the call only if the last allowed call was at least that long ago or came from an
 * object of another class. The last allowed time is static and shared by every annotated method,
 * while the last class is kept on the aspect instance; a blocked call is dropped and logged.
 */
package com.syrinor.app.entity.aop;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class IntervalActionAspect {
    private static long mLastClickTime;
    private Class mTarget;
    private final String TAG = IntervalActionAspect.class.getSimpleName();

    @Pointcut("execution(@com.syrinor.app.entity.aop.IntervalAction * *(..))")
    //execution(【作用范围】 【返回值类型】【包路径】【方法名】(参数))其中【】中的内容为通配符  *代表所有意思;【..】代表任意“参数长度”
    public void actionMethod() {
    }

    @Around("actionMethod()")
    //定义一个环绕通知在这个通知里面处理被拦截到的方法的参数
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();//获取方法的详细信息
        Method method = signature.getMethod();//获取被注解的方法


        if (!method.isAnnotationPresent(IntervalAction.class)) {//未声明该注解时直接返回
            return;
        }

        IntervalAction methodIntervel = method.getAnnotation(IntervalAction.class);//获取MethodIntervel注解

        long interval = methodIntervel.value();
        boolean isDoubleClick = ifIntervalTimeInner(joinPoint.getTarget(), interval);// 判断是否在间隔时间内重复触发

        if (!isDoubleClick) {
            joinPoint.proceed();
        }else {
            LogUtils.e(TAG,"diff时间为:"+(System.currentTimeMillis()-mLastClickTime));
        }
    }

    /**
     * Example with interval 1000: a call at 5000 ms records 5000 and proceeds; one from the same
     * class at 5600 is blocked; one at 6100 passes, because blocked calls never move the stored
     * time. On the first call the stored time is 0, so the time test fails and mTarget is set
     * before it is ever compared.
     */
    public boolean ifIntervalTimeInner(Object target, long interval) {
        long currentTime = System.currentTimeMillis();
        //前后两次切换页面时间间隔小于< interval 且 为同一类
        if (Math.abs(currentTime - mLastClickTime) < interval
                && target.getClass().getName() == mTarget.getName()) {
            return true;
        } else {
            mLastClickTime = currentTime;
            mTarget = target.getClass();
            return false;
        }
    }

}
