/*
 * Callback pair in which failure data shares the success type T.
 */
package com.syrinor.app.entity;

public interface ResultCallback<T> {
	void onSuccess(T data);
	void onFail(T errData);
}
