/*
 * retryWhen handler for RxJava streams. Each upstream error becomes a timer that resubscribes
 * after delayMillis, until maxRetries retries have been used; after that the error is passed on.
 * With maxRetries 3 and delayMillis 1000, errors one to three each wait a second and retry, and
 * the fourth error reaches the subscriber.
 */
package com.syrinor.app.net;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Kept in the instance and never reset, so every stream that shares one instance draws on the
     * same retry budget, even after a success.
     */
    private       int retryCount;

    public RetryWithDelay( final int maxRetries, final int delayMillis ) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply( @NonNull Observable<? extends Throwable> throwableObservable ) throws Exception {
        return throwableObservable
                .flatMap( new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply( @NonNull Throwable throwable ) throws Exception {

                        if (++retryCount <= maxRetries) {
                            LogUtils.e( "RetryWithDelay", "get error, it will try after "
                                    + delayMillis + " millisecond, retry count " + retryCount );
                            // The timer's single emission tells retryWhen to resubscribe;
                            // Observable.error below ends the stream with the original throwable.
                            return Observable.timer( delayMillis, TimeUnit.MILLISECONDS );

                        }
                        return Observable.error( throwable );
                    }
                } );
    }
}
