package com.zalmevex.apblib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors for the library's network tasks: a shared pool, and one thread for the
 * tasks that must run one after the other.
 */
public final class ThreadUtils {

    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static ExecutorService defaultExecutor;
    private static ExecutorService singleThreadedExecutor;

    private ThreadUtils() {
    }

    public static synchronized ExecutorService getDefaultExecutorService() {
        if (defaultExecutor == null || defaultExecutor.isShutdown()) {
            defaultExecutor = Executors.newFixedThreadPool(POOL_SIZE);
        }
        return defaultExecutor;
    }

    public static synchronized ExecutorService getSingleThreadedExecutor() {
        if (singleThreadedExecutor == null || singleThreadedExecutor.isShutdown()) {
            singleThreadedExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadedExecutor;
    }
}
