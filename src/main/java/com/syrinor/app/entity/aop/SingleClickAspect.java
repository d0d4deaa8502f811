/*
 * Debounces click handlers marked with SingleClick: the around advice finds the first View among
 * the call's arguments and runs the call only if isFastDoubleClick says it is not a repeat. The
 * last accepted click time and view id are static, so one window is shared by every annotated
 * method and every view.
 */
package com.syrinor.app.entity.aop;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class SingleClickAspect {

    private static long mLastClickTime;
    private static int mLastClickViewId;

    private final String TAG = SingleClickAspect.class.getSimpleName();

    /**
     * One eagerly created instance handed out by aspectOf; the click state is static, so it is the
     * same whichever instance is used.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** What ajc adds to an aspect; the woven code in WithdrawalsActivity calls these. */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static String ajc$inlineAccessFieldGet$com_syrinor_app_entity_aop_SingleClickAspect$com_syrinor_app_entity_aop_SingleClickAspect$TAG(SingleClickAspect aspect) {
        return aspect.TAG;
    }

    public static long ajc$inlineAccessFieldGet$com_syrinor_app_entity_aop_SingleClickAspect$com_syrinor_app_entity_aop_SingleClickAspect$mLastClickTime() {
        return mLastClickTime;
    }

    @Pointcut("execution(@com.syrinor.app.entity.aop.SingleClick * *(..))")
    //execution(【作用范围】 【返回值类型】【包路径】【方法名】(参数))其中【】中的内容为通配符  *代表所有意思;【..】代表任意“参数长度”
    public void clickMethod() {

    }

    @Around("clickMethod()")
    //定义一个环绕通知在这个通知里面处理被拦截到的方法的参数
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] objects = joinPoint.getArgs();//防点击
        View view = null;
        for (Object object : objects) {//找到触发点击事件的view
            if (object instanceof View) {
                view = (View) object;
                break;
            }
        }
        // A marked method with no View argument is never run, because the advice returns before
        // proceed.
        if (view == null) {
            return;
        }
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();//获取方法的详细信息
        Method method = signature.getMethod();//获取被注解的方法
        if (!method.isAnnotationPresent(SingleClick.class)) {//未声明该注解时直接返回
            return;
        }
        SingleClick fastClick = method.getAnnotation(SingleClick.class);//获取FastClick注解


        long delay = fastClick.value();//获取注解上的延时时间
        boolean isDoubleClick = isFastDoubleClick(view, delay);// 判断是否在延时时间内重复点击

        if (!isDoubleClick) {
            joinPoint.proceed();
        }else {
            LogUtils.e(TAG,"重复点击,时间为:"+(System.currentTimeMillis()-mLastClickTime));
        }
    }

    /**
     * Example with delay 1000: view A at 2000 passes; A at 2500 is a repeat; B at 2600 passes and
     * becomes the last click; A at 2700 then passes because the id differs. Rejected clicks do not
     * update the stored time or id, and views without an id all report View.NO_ID, so they count
     * as one view.
     */
    public static boolean isFastDoubleClick(View view, long delay) {
        int viewId = view.getId();
        long time = System.currentTimeMillis();
        //前后两次点击时间间隔小于< delay 且 点击控件id 一致
        if (Math.abs(time - mLastClickTime) < delay && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
