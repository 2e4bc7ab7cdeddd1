/*
 * Builds Retrofit call adapters for methods that return LiveData<HttpResponse<T>>. The factory
 * unwraps the two generic layers to find the body type that Retrofit's converters must parse. The
 * adapter starts the request on the first activation only. It posts a single HttpResponse, built
 * from either the response or the failure.
 */
package com.beldeLor.network.callerAdapter.livedata

import androidx.lifecycle.LiveData
import com.beldeLor.network.http.HttpResponse
import com.beldeLor.network.util.DefaultErrorParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts ApiService methods returning LiveData<HttpResponse<T>>: the call is enqueued when the
 * LiveData becomes active and its outcome is posted once.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit try its next adapter factory for any other return type.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != HttpResponse::class.java || responseType !is ParameterizedType) return null
        // For LiveData<HttpResponse<User>>, the inner type is HttpResponse<User> and the body type
        // is User, which responseType hands to the converters.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, responseType))
    }

    private class LiveDataCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, LiveData<HttpResponse<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): LiveData<HttpResponse<T>> = object : LiveData<HttpResponse<T>>() {
            // onActive runs each time the observer count goes from zero to one, so this flag stops
            // a second observer from repeating the request; the posted value stays for later
            // observers.
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T> {
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            // Error status codes arrive here too, and DefaultErrorParser handles
                            // them; postValue works from whatever thread runs the callback.
                            postValue(HttpResponse(response, DefaultErrorParser()))
                        }

                        override fun onFailure(call: Call<T>, t: Throwable) {
                            postValue(HttpResponse(t))
                        }
                    })
                }
            }
        }
    }
}
