package com.syrinor.app.entity;

/**
 * Result of a request that reports the response bean itself, on success or on failure.
 */
public interface DataCallback<T> {
    void onSuccess(T result);

    void onFail(T result);
}
