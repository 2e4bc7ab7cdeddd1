/*
 * Wraps the reply to an inventory pull transfer: MetaResponse receives the raw JSON or exception,
 * and this class also maps the whole JSON onto a PullInventoryTransferResponse with Gson. A parse
 * failure is only logged, so both accessors can return null.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.zalmevex.apblib.response.MetaResponse
import com.zalmevex.apblib.util.LogUtils
import com.google.gson.Gson
import org.json.JSONObject

class PullInventoryTransferRes : MetaResponse {
    private var pullInventoryTransferResponse: PullInventoryTransferResponse? = null

    constructor(jsonObject: JSONObject?) : super(jsonObject) {
        // With a null object, parsing is skipped and the response stays null.
        if (jsonObject == null) return
        parseJsonResponse(jsonObject)
    }

    /**
     * No JSON exists on this path, so the parsed response stays null.
     */
    constructor(exception: Exception) : super(exception)

    private fun parseJsonResponse(jsonObject: JSONObject) {
        val gson = Gson()
        try {
            // Converts to a string because Gson reads JSON text, not org.json objects.
            pullInventoryTransferResponse = gson.fromJson(jsonObject.toString(), PullInventoryTransferResponse::class.java)
        } catch (e: Exception) {
            LogUtils.errorLog("Error", e.message)
        }
    }

    fun getPullInventoryTransferResponse(): PullInventoryTransferResponse? {
        return pullInventoryTransferResponse
    }

    val responseDTO: PullInventoryTransferResponse?
        get() = pullInventoryTransferResponse

    fun setPullInventoryTransferResponse(pullInventoryTransferResponse: PullInventoryTransferResponse?) {
        this.pullInventoryTransferResponse = pullInventoryTransferResponse
    }
}
