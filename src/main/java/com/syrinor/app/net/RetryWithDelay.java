package com.syrinor.app.net;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.e0;
import io.reactivex.u0.o;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements o<z<? extends Throwable>, z<?>> {

    private final int maxRetries;
    private final int delayMillis;
    private       int retryCount;

    public RetryWithDelay( final int maxRetries, final int delayMillis ) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public z<?> apply( @NonNull z<? extends Throwable> throwableObservable ) throws Exception {
        return throwableObservable
                .o( new o<Throwable, e0<?>>() {
                    @Override
                    public e0<?> apply( @NonNull Throwable throwable ) throws Exception {

                        if (++retryCount <= maxRetries) {
                            LogUtils.e( "RetryWithDelay", "get error, it will try after "
                                    + delayMillis + " millisecond, retry count " + retryCount );
                            return z.r( delayMillis, TimeUnit.MILLISECONDS );

                        }
                        return z.a( throwable );
                    }
                } );
    }
}
