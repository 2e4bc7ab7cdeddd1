/*
 * Sends the chosen language to the server when run as a Callable and reports the outcome on the
 * event bus rather than to the caller. call checks connectivity, serializes languageData with Gson
 * as the POST body, and queues a Volley request whose success and error both go to mListener.
 * mListener wraps the reply or error in a SaveLanguageResponse inside a SaveLanguageEvent, so
 * subscribers for that event receive the result.
 */
package com.garnerex.core.translateapp.selectlangauge.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.APBRequest2
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.network.NotOnlineError
import com.zalmevex.apblib.util.BusProvider
import com.zalmevex.apblib.util.LogUtils
import com.zalmevex.apblib.util.NetworkUtils
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.garnerex.core.translateapp.selectlangauge.model.LanguageData
import com.garnerex.core.translateapp.selectlangauge.response.SaveLanguageResponse
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.Callable

class SaveLanguageTask(
    private var languageData: LanguageData
) : Callable<Unit> {

    private val LOG_TAG = SaveLanguageTask::class.java.name
    private val ACTION = "v1/set-language"
    private var URL = ""

    override fun call() {

        // Offline is reported through the same listener, so subscribers get a SaveLanguageEvent
        // without any request being made.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(NotOnlineError())
            return
        }

        // Joined with no separator, so any slash between the base URL and the path must come from
        // the base URL.
        URL = APBLibApp.getExpBaseUrl() + ACTION

        val gson = Gson()

        val saveLanguageReq = gson.toJson(languageData)

        val headers: HashMap<String, String> = HashMap()

        val request: Request<JSONObject> = APBRequest2(
            Request.Method.POST,
            URL,
            saveLanguageReq,
            mListener,
            mListener,
            headers,
            true,
            APBLibApp.getRetailerContext()
        )
        // Allows 120000 ms, two minutes, per attempt, with Volley's default retry count and
        // backoff.
        val retryPolicy: RetryPolicy = DefaultRetryPolicy(
            120000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        request.retryPolicy = retryPolicy
        APBLibApp.getInstance().addToRequestQueue(request)
    }

    /**
     * Created when the task is constructed, so it exists before call runs; errors reach
     * SaveLanguageResponse's exception constructor, leaving responseDTO null.
     */
    private val mListener =
        object : BaseVolleyResponseListener<JSONObject> {
            override fun onErrorResponse(error: VolleyError) {
                LogUtils.errorLog(LOG_TAG, "Error => $error")
                BusProvider.getInstance().post(
                    SaveLanguageEvent(
                        SaveLanguageResponse(error)
                    )
                )
            }

            override fun onResponse(response: JSONObject) {
                LogUtils.errorLog(LOG_TAG, "Response => $response")
                BusProvider.getInstance().post(
                    SaveLanguageEvent(
                        SaveLanguageResponse(response)
                    )
                )
            }
        }


    class SaveLanguageEvent(var reponse: SaveLanguageResponse) {
        fun setResponse(languageRes: SaveLanguageResponse) {
            this.reponse = languageRes
        }
    }
}
