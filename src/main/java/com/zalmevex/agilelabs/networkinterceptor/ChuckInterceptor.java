package com.zalmevex.agilelabs.networkinterceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An OkHttp interceptor that passes every request through unchanged.
 */
public final class ChuckInterceptor implements Interceptor {
    /**
     * Declared but not read by intercept below.
     */
    public enum Period {
        ONE_HOUR,
        ONE_DAY,
        ONE_WEEK,
        FOREVER
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        return chain.proceed(chain.request());

    }
}
