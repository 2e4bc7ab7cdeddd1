/*
 * Requests a downloadable order-details report and publishes the reply on the event bus as either
 * parsed JSON or raw file bytes. call() checks connectivity, serializes the DTO and queues a file
 * request whose only callback is mListener. The listener reads the Content-Type header to choose
 * between the two cases of the sealed OrderHistoryDownloadApiResponse, wraps the chosen case in
 * OrderHistoryDownloadDetails and posts it. A null reply, malformed JSON and unrecognized types
 * are only logged, so subscribers get no event for them.
 */
package com.zalmevex.apblib.debitCardRetailer.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.OrderHistoryDownloadDTO
import com.zalmevex.apblib.network.APBRequestFile
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Callable

class DownloadOrderHistoryTask(private val orderHistoryDownloadDTO: OrderHistoryDownloadDTO) :
    Callable<Void?> {
    private val LOG_TAG = "DownloadOrderHistoryTask"
    private val ACTION = APBLibApp.getCARDBaseUrl() + "api/physicalCard/v2/retailer/order/details/download"
    private var URL = ACTION

    /**
     * This is the bus event type; subscribers receive it and then branch on the wrapped response.
     */
    data class OrderHistoryDownloadDetails(val response: OrderHistoryDownloadApiResponse)

    // A non-empty JSON body is posted as parsed JSON, an octet-stream body as the downloaded file
    private val mListener = Response.Listener<NetworkResponse> { response ->
        if (response == null) {
            LogUtils.errorLog(LOG_TAG, "Response is null")
            return@Listener
        }

        val responseData = response.data
        if (responseData.isNotEmpty()) {
            val contentType = response.headers?.get("Content-Type")
            if (contentType?.contains("application/json") == true) {
                val responseString = String(responseData)
                try {
                    val jsonObject = JSONObject(responseString)
                    BusProvider.getInstance().post(
                        OrderHistoryDownloadDetails(
                            OrderHistoryDownloadApiResponse.JsonResponse(jsonObject)
                        )
                    )
                } catch (e: JSONException) {
                    LogUtils.errorLog(LOG_TAG, e.message)
                }
                // Returning here keeps a JSON-labelled reply from also being checked as a file.
                // When parsing fails, the exception is logged and nothing is posted.
                return@Listener
            }
        }

        /**
         * Empty bodies also reach this check. An empty body labelled application/octet-stream
         * still posts a FileResponse with a zero-length array, while an empty JSON-labelled body
         * goes to the log branch.
         */
        if (response.headers?.get("Content-Type")?.contains("application/octet-stream") == true) {
            try {
                BusProvider.getInstance().post(
                    OrderHistoryDownloadDetails(
                        OrderHistoryDownloadApiResponse.FileResponse(
                            response.data,
                            "orderhistroy.xlsx"
                        )
                    )
                )
            } catch (e: IOException) {
                LogUtils.errorLog(LOG_TAG, e.message)
            }
        } else {
            LogUtils.errorLog(LOG_TAG, "Unknown response type or empty data")
        }
    }

    @Throws(JSONException::class)
    override fun call(): Void? {
        if (!NetworkUtils.isConnected()) {
            // When offline the request is never queued and no event is posted, so a caller waiting
            // on the bus receives nothing.
            return null
        }

        val json = Gson().toJson(orderHistoryDownloadDTO)
        val headers = HashMap<String, String>()
        headers["X-Access-Channel"] = "ANDROID"

        val request = APBRequestFile(
            Request.Method.POST, URL, json, mListener, headers, APBLibApp.context, true
        )
        request.retryPolicy = DefaultRetryPolicy(50000, 1, 1.0f)

        APBLibApp.getInstance().addToRequestQueue(request)
        return null
    }

    /**
     * Because the class is sealed, a when over the two reply kinds needs no else branch.
     */
    sealed class OrderHistoryDownloadApiResponse {
        data class JsonResponse(val jsonObject: JSONObject) : OrderHistoryDownloadApiResponse()
        /**
         * As a data class over a ByteArray, equals and hashCode compare fileData by reference, not
         * by content.
         */
        data class FileResponse(val fileData: ByteArray, val fileName: String) :
            OrderHistoryDownloadApiResponse()
    }
}
