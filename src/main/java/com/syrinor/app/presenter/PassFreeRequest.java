/*
 * Groups five pass-free calls that each take a code string: answering, fetching a question, the
 * answer log, receiving, and the rules. Each subscribes one service call through RetrofitClient
 * with an observer typed to that call's result, and forwards the object as-is to the caller's
 * ResultCallback. No fields are kept, so code and id must be supplied again on every call.
 */
package com.syrinor.app.presenter;

import com.syrinor.app.api.RetrofitClient;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.PassFreeResultBean;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.passfree.PassFreeLogBean;
import com.syrinor.app.presenter.RequestContract.ResultCallback;

public class PassFreeRequest extends BaseRequest {

	public PassFreeRequest(BaseActivity context) {
		super(context);
	}

	/**
	 * Arguments reach answerPassFree in the order code, id, answer, status. The callback parameter
	 * is not declared final, but the anonymous observer can still use it because it is effectively
	 * final.
	 */
	public void loadPassFreeResult(String code, int id, String answer,int status, ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().answerPassFree(code, id, answer,status), new ResultObserver<PassFreeResultBean>() {
					@Override
					public void loadError(PassFreeResultBean error) {
						callback.onFailed(error);
					}

					@Override
					public void loadSucessful(PassFreeResultBean entity) {
						callback.onSuccessful(entity);
					}

				});
	}

	/**
	 * code and id select the question. The result arrives as a raw BaseEntity.
	 */
	public void loadPassFreeDetail(String code, int id, final ResultCallback callback) {
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getPassFreeQuestion(code, id), new ResultObserver<BaseEntity>() {

					@Override
					public void loadError(BaseEntity error) {
						callback.onFailed(error);
					}

					@Override
					public void loadSucessful(BaseEntity entity) {
						callback.onSuccessful(entity);
					}

				});
	}

	public void loadPassFreeLog(String code, final ResultCallback callback) {
		// The typed observer keeps the nested PassFreeAnswerLog element type, but the raw callback
		// loses it, so receivers must cast.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getPassFreeLog(code),
				new ResultObserver<PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog>>() {

					@Override
					public void loadError(PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog> error) {
						callback.onFailed(error);
					}

					@Override
					public void loadSucessful(PassFreeLogBean<PassFreeLogBean.PassFreeAnswerLog> entity) {
						callback.onSuccessful(entity);
					}

				});
	}
	public void loadPassFreeStatus(String code,int id,final ResultCallback callback) {
		// Sends code and id to receivePassFree. The outcome is a plain BaseBean.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().receivePassFree(code,id), new ResultObserver<BaseBean>() {

					@Override
					public void loadError(BaseBean error) {
						callback.onFailed(error);
					}

					@Override
					public void loadSucessful(BaseBean entity) {
						callback.onSuccessful(entity);
					}

				});
	}

	public void loadPassFreeRules(String code,final ResultCallback callback){
		// Only code is sent. The rules come back as a raw BaseEntity.
		RetrofitClient.getInstance().subscribeWithActivity(activity,
				RetrofitClient.getService().getPassFreeInfo(code),
				new ResultObserver<BaseEntity>() {

					@Override
					public void loadError(BaseEntity error) {
						callback.onFailed(error);
					}

					@Override
					public void loadSucessful(BaseEntity entity) {
						callback.onSuccessful(entity);
					}

				});
	}

}
