/*
 * Wraps the callback-based network task from its superclass in an RxJava Single. Callers call
 * requestRx and subscribe. On each subscription, a response listener bound to that subscriber's
 * emitter is installed and request() starts the call. The listener turns the one success or error
 * callback into onSuccess or onError, and nothing is sent before a subscription.
 */
package com.zalmevex.apblib.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.reflect.ParameterizedType;

public class BaseNetworkRxTask<T> extends BaseNetworkTask<T> {
    public BaseNetworkRxTask(int method, String url, Object data, Class<T> t) {
        super(method, url, data, t, null);
    }

    public BaseNetworkRxTask(int method, String url, Object data, Class<T> t, boolean useLocation) {
        super(method, url, data, t, null, useLocation);
    }

    @SuppressWarnings("unchecked")
    protected static <T> Class<T> getGenericClassType(Object object) {
        return (Class<T>) ((ParameterizedType) object.getClass()
                .getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    private void setRxListener(final SingleEmitter<T> emitter) {
        setResponseListener(new BaseVolleyResponseListener<T>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onError(error);
            }

            @Override
            public void onResponse(T response) {
                emitter.onSuccess(response);
            }
        });
    }

    public Single<T> requestRx() {
        return Single.create(new SingleOnSubscribe<T>() {
            @Override
            public void subscribe(SingleEmitter<T> emitter) throws Exception {
                // The listener is set before request() so the callbacks are in place when the call
                // starts; subscribing twice repeats both steps and sends two requests.
                setRxListener(emitter);
                request();
            }
        });
    }
}
