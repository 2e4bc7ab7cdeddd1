/*
 * Exposes a React Native method that turns a request description from JavaScript into a network
 * task and reports the outcome through one callback. The numeric request type decides which map
 * becomes the JSON payload and which type code RNBaseNetworkTask receives. The task's Rx Single is
 * then subscribed to directly. On success the result is serialized with Gson, reparsed as JSON and
 * nested under "response" with isSuccess true. On failure a map under "error" carries a message
 * and a code.
 */
package com.zalmevex.apblib.reactnative.bridge

import com.zalmevex.apblib.reactnative.ErrorUtils
import com.zalmevex.apblib.reactnative.RNBaseNetworkTask
import com.zalmevex.apblib.reactnative.RnUtils
import com.zalmevex.apblib.response.meta.MetaResponse
import com.android.volley.VolleyError
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

class NetworkBridge(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context) {


    /**
     * Labels match the integers sent from JavaScript, but only GET's label is ever compared
     * against, so any other value is treated as a POST.
     */
    enum class RequestType(val label: Int) {
        GET(0),
        POST(1)
    }


    override fun getName() = "RNNetworkBridgeRetailer"
    @ReactMethod
    fun createBankRequest(
        requestType: Int, network_url: String?, get: ReadableMap?, post: ReadableMap?,
        headers: ReadableMap?, cache: Boolean?, callback: Callback
    ) {
        var jsonBody: JSONObject
        // Starts as POST's code 1 and becomes 0 only when requestType equals GET's label; for
        // example, a requestType of 5 is sent with type 1 and the post map as its body.
        var mRequestType = 1
        if (requestType == RequestType.GET.label) {
            jsonBody = RnUtils.readableMapToJson(get)
            mRequestType = 0
        } else {
            jsonBody = RnUtils.readableMapToJson(post)
        }
        // Before the task is built, a null URL becomes an empty string and a null cache flag
        // becomes true.
        val task = RNBaseNetworkTask(
            mRequestType, jsonBody, network_url
                ?: "", headers, cache
                ?: true
        )
        task.requestRx()
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    var errorMessage: String
                    var errorCode: Int
                    // Only a VolleyError that carries a network response reports that response's
                    // HTTP status code and a message taken from MetaResponse. A VolleyError
                    // without a response, and any other throwable, both fall back to the default
                    // message with code 1.
                    if (e is VolleyError) {
                        if (e.networkResponse != null) {
                            errorCode = e.networkResponse.statusCode
                            errorMessage = MetaResponse(e as Exception?).getErrorMessage(e as Exception?)
                        } else {
                            errorMessage = ErrorUtils.DEFAULT_ERROR_MESSAGE
                            errorCode = 1
                        }
                    } else {
                        errorMessage = ErrorUtils.DEFAULT_ERROR_MESSAGE
                        errorCode = 1
                    }
                    try {
                        // JavaScript receives a map of the form {error: {messageText, code}}; for
                        // a response with status 404, code is 404.
                        val errorObject = JSONObject()
                        errorObject.put("messageText", errorMessage)
                        errorObject.put("code", errorCode)
                        val errorMap = Arguments.createMap()
                        errorMap.putMap(
                            "error",
                            RnUtils.jsonToWritableMap(errorObject)
                        )
                        callback.invoke(errorMap)
                    } catch (exception: JSONException) {

                    }
                }

                override fun onSuccess(t: Any) {
                    try {
                        val mainMap = Arguments.createMap()
                        mainMap.putBoolean("isSuccess", true)
                        // Round-tripping through Gson turns an arbitrary result object into a
                        // JSONObject. The result must therefore serialize to a JSON object,
                        // because the JSONObject constructor throws on a JSON array or primitive.
                        val resultObject = JSONObject(Gson().toJson(t))
                        val resultMap = RnUtils.jsonToWritableMap(resultObject)
                        mainMap.putMap("response", resultMap)
                        callback.invoke(mainMap)

                    } catch (exx: Exception) {

                    }
                }
            })
    }
}
