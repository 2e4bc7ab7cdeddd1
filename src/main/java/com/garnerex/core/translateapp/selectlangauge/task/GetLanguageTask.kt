/*
 * Describes the GET request that fetches available languages, handing the relative action, no
 * body, the LanguageResponseDto target class and the caller's listener to BaseNetworkTask.
 */
package com.garnerex.core.translateapp.selectlangauge.task

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.android.volley.Request
import com.garnerex.core.translateapp.selectlangauge.model.LanguageResponseDto
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask

class GetLanguageTask(listener: BaseVolleyResponseListener<LanguageResponseDto>) :
    BaseNetworkTask<LanguageResponseDto>(
        Request.Method.GET,
        ACTION,
        null,
        LanguageResponseDto::class.java,
        listener,
        true,
        true
    ) {

    /**
     * Runs after the base constructor, adding JSON headers and pointing the request at the exp
     * base URL, to which ACTION is relative.
     */
    init {
        val headers: HashMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json;charset=utf-8"
        addHeaders(headers)

        setBaseURL(APBLibApp.getExpBaseUrl())
    }

    companion object {
        private const val ACTION = "v1/get-language"
    }
}
