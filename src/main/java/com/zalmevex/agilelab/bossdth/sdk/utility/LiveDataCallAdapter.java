/*
 * Lets a Retrofit service method return LiveData of ApiResponse, running the HTTP call when the
 * LiveData first gains an active observer.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility;

import androidx.lifecycle.LiveData;

import com.zalmevex.agilelab.bossdth.sdk.data.repository.ApiResponse;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    /**
     * The call is enqueued only on the first activation; compareAndSet keeps it from being
     * re-enqueued when observers detach and return. Success and failure are both wrapped in
     * ApiResponse. postValue is used so the value can be set from whichever thread runs the
     * callback.
     */
    @Override
    public LiveData adapt(final Call call) {
        return new LiveData<ApiResponse<R>>() {
            AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                super.onActive();
                if(started.compareAndSet(false,true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            postValue(new ApiResponse<R>(response));
                        }

                        @Override
                        public void onFailure(Call call, Throwable throwable) {
                            postValue(new ApiResponse<R>(throwable));
                        }
                    });
                }
            }
        };
    }
}
