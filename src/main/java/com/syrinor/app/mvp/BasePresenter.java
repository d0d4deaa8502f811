/*
 * Base for the presenters in this package. It keeps the view as a WeakReference plus a strong copy
 * in the protected view field, which subclasses use directly from request callbacks. attachView
 * must run before any call that touches view, and detach clears both so later callbacks see null.
 */
package com.syrinor.app.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public abstract class BasePresenter<V> {

    private WeakReference<V> viewRef;
    /**
     * Strong copy of the attached view; while it is set, the weak reference alone does not let the
     * view be collected.
     */
    protected V view;

    /**
     * 预处理数据的方法，由子类实现。
     */
    public abstract void loadData();

    /**
     * True only while a view was attached and has not been detached or collected.
     */
    private boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detach() {
        // With no view attached this does nothing, so calling detach twice has no further effect.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
            view = null;
        }
    }

    protected V getView() {
        // Returns null before attachView or after detach.
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }

    /**
     * 绑定View层。
     *
     * @param view View层
     */
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
        // Read back from the reference just created, so it equals the view passed in.
        this.view = viewRef.get();
    }

    /**
     * 仅在View仍绑定时转发调用。
     */
    private class ViewProxyHandler implements InvocationHandler {

        private V view;

        ViewProxyHandler(V view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Checks the presenter's weak reference but calls the view captured at construction;
            // when nothing is attached the call is skipped and null is returned.
            if (isViewAttached()) {
                return method.invoke(view, args);
            }
            return null;
        }
    }
}
