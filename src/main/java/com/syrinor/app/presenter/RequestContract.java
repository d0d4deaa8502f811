/*
 * Declares a one-shot request method and the generic success/failure callback that request classes
 * report through.
 */
package com.syrinor.app.presenter;

public interface RequestContract {

	public void request(ResultCallback callback);

	public interface ResultCallback<T> {
		public void onFailed(T t);

		public void onSuccessful(T t);
	}
}
