/*
 * Wraps one BaseNetworkTask call in a cold RxJava Single. The constructors only store the method,
 * action, payload, response class and optional base URL. Each subscription builds a fresh task
 * whose listener forwards the Volley result to that subscriber's emitter. Nothing is sent until
 * subscribe, and subscribing twice sends the request twice.
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description : Wraps a BaseNetworkTask call into a Single
 */

public class BaseNetworkRxTask<T> {

    private BaseNetworkTask<T> mBaseNetworkTask;
    private int mMethod;
    private String mAction;
    private boolean mIsEncrypted;
    private Object mPayloadData;
    private Class mResponseClass;
    private String mBaseUrl;

    public BaseNetworkRxTask(int method, String actionUrl, Object payload, Class clazz) {
       this(method, actionUrl, payload, clazz, false);
    }

    /**
     * Reads the first type argument of the caller's generic superclass, so for a subclass declared
     * as extending BaseNetworkRxTask<Foo> it returns Foo. If the caller's superclass is not
     * parameterized, the cast throws ClassCastException.
     */
    protected static Class getGenericClassType(Object caller) {
        Type t = caller.getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) t;
        return (Class) pt.getActualTypeArguments()[0];
    }

    public BaseNetworkRxTask(int method, final String actionUrl, final String baseUrl, final Object payload, final Class clazz){
        this(method, actionUrl, payload, clazz, false);
        // Set after delegation. The other constructors leave it null, which keeps the base task's
        // default base URL.
        this.mBaseUrl = baseUrl;
    }

    public BaseNetworkRxTask(final int method, final String actionUrl, final Object payload, final Class clazz,
                             final boolean isCachable){
        this.mMethod = method;
        this.mAction = actionUrl;
        this.mPayloadData = payload;
        this.mResponseClass = clazz;
        this.mIsEncrypted = isCachable;
    }

    private BaseVolleyResponseListener<T> getRxListener(final SingleEmitter<T> emitter) {
        return new BaseVolleyResponseListener<T>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both callbacks check disposal, so a result that arrives after the subscriber has
                // disposed is dropped instead of reaching a finished emitter.
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }

            @Override
            public void onResponse(T response) {
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(response);
                }
            }
        };
    }

    public Single<T> requestRx() {
        return Single.<T>create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) throws Exception {
                        mBaseNetworkTask = new BaseNetworkTask<T>(mMethod, mAction, mPayloadData, mResponseClass, getRxListener(emitter), mIsEncrypted);
                        if (mBaseUrl != null) {
                            mBaseNetworkTask.setBaseURL(mBaseUrl);
                        }
                        mBaseNetworkTask.request();
                    }
                }
        );
    }
}
