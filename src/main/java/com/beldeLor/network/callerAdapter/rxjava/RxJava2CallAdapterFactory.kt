/*
 * Builds Retrofit call adapters for methods that return Observable<HttpResponse<T>>. The body type
 * is found the same way as for the LiveData adapter. Each subscription runs a blocking execute on
 * the scheduler given at creation. Any exception is turned into an HttpResponse, so subscribers
 * get one item and no onError.
 */
package com.beldeLor.network.callerAdapter.rxjava

import com.beldeLor.network.http.HttpResponse
import com.beldeLor.network.util.DefaultErrorParser
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts ApiService methods returning Observable<HttpResponse<T>>: the call runs on the given
 * scheduler and every outcome, a failure included, arrives as one HttpResponse.
 */
class RxJava2CallAdapterFactory private constructor(private val scheduler: Scheduler) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Observable::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != HttpResponse::class.java || responseType !is ParameterizedType) return null
        return HttpResponseAdapter<Any>(getParameterUpperBound(0, responseType), scheduler)
    }

    private class HttpResponseAdapter<T>(private val bodyType: Type, private val scheduler: Scheduler) :
        CallAdapter<T, Observable<HttpResponse<T>>> {

        override fun responseType(): Type = bodyType

        /**
         * fromCallable defers the request until subscription; cloning lets each new subscription
         * or retry run a Retrofit Call, which can be executed only once.
         */
        override fun adapt(call: Call<T>): Observable<HttpResponse<T>> =
            Observable.fromCallable {
                try {
                    HttpResponse<T>(call.clone().execute(), DefaultErrorParser())
                } catch (e: Exception) {
                    // Only Exceptions are caught; an Error thrown by the call still reaches
                    // onError.
                    HttpResponse<T>(e)
                }
            }.subscribeOn(scheduler)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the factory.
         */
        fun createWithScheduler(scheduler: Scheduler): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory(scheduler)
    }
}
