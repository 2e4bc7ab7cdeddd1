/*
 * Adds a shared error-handling stage to HTTP observables. Each response is checked for a success
 * status, and a failed status becomes an HttpNetworkException error. Other failures cause up to
 * two resubscriptions, and whatever survives is delivered on the Android main thread.
 */
package com.beldeLor.network.util;

import com.beldeLor.network.HttpNetworkException;
import com.beldeLor.network.http.HttpResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    public static <T> ObservableTransformer<HttpResponse<T>, HttpResponse<T>> applyHttpResponseHandling() {

        return observable -> applyTransform(observable);
    }

    /**
     * The throw inside map turns a bad status into an onError signal, while a good response passes
     * through unchanged.
     */
    private static HttpResponse validateResponse(HttpResponse response) throws HttpNetworkException {
        if (!response.getStatus().isSuccess()) {
            throw new HttpNetworkException(response);
        }

        return response;
    }

    // HTTP errors are final; only other failures are retried
    private static boolean shouldRetry(Throwable throwable) {
        return !(throwable instanceof HttpNetworkException);
    }

    private static <T> ObservableSource<HttpResponse<T>> applyTransform(Observable<HttpResponse<T>> observable) {
        // Because retry follows map, validation errors reach the retry predicate too. A timeout
        // that repeats three times reaches the subscriber after two resubscriptions.
        return observable.map(response -> (HttpResponse<T>) validateResponse(response))
                .retry(2, throwable -> shouldRetry((Throwable) throwable))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
