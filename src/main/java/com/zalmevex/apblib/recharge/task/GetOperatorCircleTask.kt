/*
 * Sends a GetNumberOperatorCircleRequestDTO as JSON in a POST to the circle-operator endpoint and
 * publishes the outcome on the event bus rather than returning it. callWithNetwork serializes the
 * DTO, adds the channel header, builds an APBRequest2 and hands it to the app's request queue.
 * mListener receives both success and failure and posts a GetOperatorCircleResponse either way,
 * and handleException sends a VolleyError into that same error path.
 */
package com.zalmevex.apblib.recharge.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseNetworkCallable
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.recharge.dto.GetNumberOperatorCircleRequestDTO
import com.zalmevex.apblib.recharge.response.GetOperatorCircleResponse
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class GetOperatorCircleTask(dto: GetNumberOperatorCircleRequestDTO) :
    BaseNetworkCallable<Void>() {
    var GetNumberOperatorCircleRequestDTO: GetNumberOperatorCircleRequestDTO
    /**
     * The base URL is read once when the task is built, and URL is fixed from it at that point.
     */
    private val BASE_URL = APBLibApp.getBaseUrl()
    private val ACTION = "apb/utilities/recharges/v1/circle-operator"
    private var URL: String = BASE_URL + ACTION
    override fun handleException(error: VolleyError) {
        mListener.onErrorResponse(error)
    }

    override fun callWithNetwork(): Void? {
        val gson = Gson()
        val jsonObject = gson.toJson(GetNumberOperatorCircleRequestDTO)
        val mHeaders = HashMap<String, String>()
        mHeaders["X-Access-Channel"] = "ANDROID"
        val stringRequest: APBRequest2 =
            APBRequest2(
                Request.Method.POST,
                URL,
                jsonObject,
                mListener,
                mListener,
                mHeaders,
                true,
                APBLibApp.context
            )
        // Volley adds timeout × multiplier to the timeout on each retry, so the first attempt
        // waits 50000 ms and the single retry 100000 ms before onErrorResponse fires.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            50000, 1,
            1.0f
        )
        APBLibApp.getInstance().addToRequestQueue(stringRequest)
        // The result reaches subscribers through the bus via mListener, so the callable itself
        // returns null.
        return null
    }

    /**
     * Passed as both the success and the error listener to APBRequest2, so subscribers handle one
     * event type, GetOperatorCircleResponse, for either outcome.
     */
    private val mListener: BaseVolleyResponseListener<JSONObject> =
        object : BaseVolleyResponseListener<JSONObject> {
            private val LOG_TAG = "GetOperatorCircleTask"
            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG, "Error : " + error.message)
                BusProvider.getInstance()
                    .post(GetOperatorCircleResponse(error))
            }

            override fun onResponse(response: JSONObject?) {
                // Logs the full response body at error level before posting it.
                LogUtils.errorLog(
                    LOG_TAG,
                    "$ACTION: Response is: " + response
                )
                BusProvider.getInstance()
                    .post(GetOperatorCircleResponse(response))
            }
        }

    init {
        GetNumberOperatorCircleRequestDTO = dto
    }
}
