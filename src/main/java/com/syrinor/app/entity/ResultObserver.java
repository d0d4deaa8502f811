/*
 * RxJava Observer that routes each BaseBean response to loadSucessful or loadError by comparing
 * its errcode with successCode, which is 200 unless given. Subscription and completion are
 * ignored. Stream errors become a bean with errcode -1 that is passed to loadError.
 */
package com.syrinor.app.entity;

import com.blankj.utilcode.util.LogUtils;
import com.syrinor.app.bean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 观察数据变化的类，需要对其进行操作
 * @param <T>
 */
@SuppressWarnings("all")
public abstract class ResultObserver<T extends BaseBean> implements Observer<T> { 
    private int successCode =200;
    @Override
    public void onSubscribe(@NonNull Disposable s) {
    }
    @Override
    public void onNext(@NonNull T m) {  
        // A null item goes straight to loadError, with null as the argument.
        if (m == null) {
            LogUtils.e("onNext: response == null","null");
            loadError(m);
            return;
        }
        int errCode = m.errcode;
        String errmsg = m.errmsg;
        try {
            // 200 always counts as success, even when a different successCode is set. For example,
            // with successCode 0, both 0 and 200 succeed.
            if (errCode == successCode||errCode==200) {
                loadSucessful(m);
            } else {
               LogUtils.e("onNext:",errCode+","+errmsg);
                loadError(m);
            }
        } catch (Exception e) {
            LogUtils.e("onNext--> Exception",e.toString());
            loadError(null);
        } 
    }
    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e("onError:",e.toString());
        try {
        	 // Erasure makes this cast unchecked, so loadError receives a plain BaseBean whatever
        	 // T is.
        	 T model =(T) new BaseBean();
        	 model.errcode=-1;
             loadError(model);
        } catch (Exception ex) {
        	LogUtils.e("onError--> Exception",e.toString());
        	 loadError(null);
        }  
    }

    @Override
    public void onComplete() { 

    }
    /**
     * 操作成功数据
     *
     */
    public  abstract void loadSucessful(T m);

    /**
     * 加载错误，网络失败
     *
     */
    public abstract void loadError(T metaResponse);
    
    
    public ResultObserver() {
		super();
	}
	public ResultObserver(int successCode ) {
		super();
		this.successCode = successCode;
	}
	
}
