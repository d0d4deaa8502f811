/*
 * A singleton that builds a new executor on every call, picking one of four kinds by integer in
 * getExecutor. Sizes come from the processor count: the core is that count plus one and the
 * maximum is twice the core plus one. With 4 processors, the core is 5, the maximum is 11 and
 * bounded queues hold 11 tasks.
 */
package com.syrinor.app.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * description: 线程池 管理器
 *
 */

public class ThreadPoolManager {
    /**
     * 配置多线程池
     */
    private static final int KEEP_ALIVE_TIME = 10;
    private int corePoolSize = Runtime.getRuntime().availableProcessors() + 1;
    private int maximumPoolSize = corePoolSize * 2 + 1;
    /**
     * Each pool built from createCachedPool and createDefaultPool gets its own queue of this
     * capacity.
     */
    private final LinkedBlockingDeque<Runnable> taskQueue = new LinkedBlockingDeque<>(maximumPoolSize);
    private final SynchronousQueue<Runnable> directQueue = new SynchronousQueue<>();
    /**
     * 单例模式
     */
    private static volatile ThreadPoolManager instance = null;

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 无限容量的线程池
     */
    private Executor createCachedPool() {
        // Extra threads start only once the 11-slot queue is full; idle extra threads end after 10
        // seconds.
        return new ThreadPoolExecutor(corePoolSize,
            Integer.MAX_VALUE,
            KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(maximumPoolSize));
    }

    /**
     * 单线程
     */
    private Executor createSingleThreadPool() {
        // Tasks submitted while the single thread is busy wait in this pool's own queue.
        return new ThreadPoolExecutor(1,
            1,
            0,
            TimeUnit.MICROSECONDS,
            new LinkedBlockingDeque<Runnable>());
    }

    public Executor createDefaultPool() {
        // With both threads and queue full, at 11 each for 4 processors, the next task is rejected
        // by the default abort policy; a keep-alive of 0 ends extra threads as soon as they are
        // idle.
        return new ThreadPoolExecutor(corePoolSize,
            maximumPoolSize,
            0,
            TimeUnit.MICROSECONDS,
            new LinkedBlockingDeque<Runnable>(maximumPoolSize));
    }

    public Executor createScheduledPool() {
        // Returned as a plain Executor, so execute runs tasks without delay unless the caller
        // casts it back.
        return new ScheduledThreadPoolExecutor(corePoolSize);
    }

    /**
     * Each call creates a separate pool, and nothing here shuts one down, so its core threads stay
     * alive.
     */
    public Executor getExecutor(int type) {

        switch (type) {
            case 1://无限容量
                return createCachedPool();
            case 2://定时执行线程池
                return createScheduledPool();
            case 3://单独线程池
                return createSingleThreadPool();
            default://自定义内部线程池
                return createDefaultPool();
        }
    }
}
