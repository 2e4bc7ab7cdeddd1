/*
 * Retrofit asks this factory for a response converter for each declared type. Nested generic
 * wrappers are peeled away one type argument at a time. Only a bare JSONObject or JSONArray gets
 * one of the shared converter instances; any other type yields null, so Retrofit moves on to its
 * next factory.
 */
package com.network.converter

import com.beldeLor.network.convertor.ReactJSONResponseBodyConverters
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converter.Factory that supplies converters for JSONObject and JSONArray response bodies,
 * unwrapping parameterized types to their first upper bound.
 */

class ReactJSONConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        var typecheck = type
        // Each pass takes the first type argument, or the upper bound of a wildcard argument. For
        // example, List<JSONObject> unwraps to JSONObject in one pass.
        while (typecheck is ParameterizedType) {
            typecheck = getParameterUpperBound(0, typecheck)
        }

        return if (typecheck == JSONObject::class.java) {
            ReactJSONResponseBodyConverters.JSONObjectResponseBodyConverter.instance()
        } else if (typecheck == JSONArray::class.java) {
            ReactJSONResponseBodyConverters.JSONArrayResponseBodyConverter.instance()
        } else null
    }

    companion object
}
