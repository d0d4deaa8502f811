/*
 * Holds four around advices: one logs the run time of MethodTime methods; one runs LoginCheck
 * methods only when AppUtils2.isAuthKeyEmpty is false and otherwise shows the visitor login dialog
 * on the top activity; one times every Activity.setContentView; and one turns ToastUtils.show into
 * a confirm dialog when NotifyPermissionHelper reports notifications off. The static mLastTime is
 * used only by the setContentView advice.
 */
package com.syrinor.app.entity.aop;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.base.App;
import com.syrinor.app.listener.DialogClickListener;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.DialogHelper;
import com.syrinor.app.utils.NotifyPermissionHelper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MethodTimeAspect {

    private String TAG = MethodTimeAspect.class.getSimpleName();
    private static long mLastTime ;

    //统计方法执行时间
    @Pointcut("execution(@com.syrinor.app.entity.aop.MethodTime * *(..))")
    //execution(【作用范围】 【返回值类型】【包路径】【方法名】(参数))其中【】中的内容为通配符  *代表所有意思;【..】代表任意“参数长度”
    public void point3() {
 
    }

    //统计方法执行时间
    @Around("point3()")
    public void captureMethoTime(ProceedingJoinPoint joinPoint) throws Throwable {
        long time = System.currentTimeMillis();//方法执行前时间
        joinPoint.proceed();//调用方法
        // If the wrapped method throws, proceed rethrows and nothing is logged; the logged join
        // point text has this package's prefix removed to keep it short.
        LogUtils.e(TAG, joinPoint.toString().replace("com.syrinor.app.entity.aop.","")+",kill_time:" + (System.currentTimeMillis() - time));//结束减去开始就是该方法执行时间
    }


    //接口登录校验
    @Around("execution(@com.syrinor.app.entity.aop.LoginCheck * *(..))")
    public void checkLogin(ProceedingJoinPoint joinPoint) {
        // Any Exception or Throwable from the check or from the wrapped method is printed and
        // swallowed, so a caller of a LoginCheck method never sees it fail.
        try {
            if (AppUtils2.isAuthKeyEmpty()) {
                Activity topActivity = ActivityUtils.getTopActivity();
                AppUtils2.showVisitorLoginDialog(topActivity);
                String name = topActivity.getClass().getSimpleName();
                LogUtils.e(TAG, topActivity.getClass().getSimpleName()+","+name);
                return;
            }
            joinPoint.proceed();
        } catch (Exception e) {
            e.printStackTrace();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }




    //统计布局加载时间
    @Around("execution(* android.app.Activity.setContentView(..))")
    public void showSetContentViewTime(ProceedingJoinPoint joinPoint) throws Throwable {
        long time = System.currentTimeMillis();
        joinPoint.proceed();
        // A start closer than 50 ms to the last recorded start is skipped without updating
        // mLastTime, so starts at 1000 and 1030 measure only the first; mLastTime of 0 means no
        // call yet, so the first call is always measured.
        if (mLastTime > 0 && time - mLastTime < 50L) {
            return;
        }
        mLastTime = time;
        long diff = System.currentTimeMillis() - time;
        // Only loads over 100 ms are logged, so a 150 ms load is reported and an 80 ms one is not.
        if (diff > 100L) {
            LogUtils.e(TAG, joinPoint.getThis().getClass().getSimpleName()+" 布局加载耗时: " + diff);//结束减去开始就是该方法执行时间
        }
    }

    //未开启消息通知时，以提示对话框代替吐司
    @Around("execution(* com.blankj.utilcode.util.ToastUtils.show(..))")
    public void toastPromissionHint(ProceedingJoinPoint joinPoint) throws Throwable {
        NotifyPermissionHelper helper = NotifyPermissionHelper.getInstance(App.app);
        if (helper.isEnabled()) {
            joinPoint.proceed();
        }else {
            Activity topActivity = ActivityUtils.getTopActivity();
            // With notifications off and no activity to host the dialog, the toast is dropped and
            // nothing is shown.
            if (topActivity == null) return;
                DialogHelper.getInstance().showConfirmDialogWithButtons(topActivity, "温馨提示", "您还未开启乐钓消息通知，是否前往开启？", "前往", "取消", 0, new DialogClickListener() {
                    @Override
                    public void onClick(String t1, String t2) {
                        helper.openSettings();
                    }
                });
        }



    }
}
