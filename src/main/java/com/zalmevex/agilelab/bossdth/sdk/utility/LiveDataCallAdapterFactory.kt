/*
 * Retrofit asks this factory about each service method's return type. It answers only for
 * LiveData<ApiResponse<T>> and returns a LiveDataCallAdapter built with T.
 */
package com.zalmevex.agilelab.bossdth.sdk.utility

import androidx.lifecycle.LiveData
import com.zalmevex.agilelab.bossdth.sdk.data.repository.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Lets MBossApiService declare calls that return LiveData<ApiResponse<T>>. */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other call adapter factories.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "type must be ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        // The inner T becomes the body type, e.g. LiveData<ApiResponse<User>> gives User.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}
