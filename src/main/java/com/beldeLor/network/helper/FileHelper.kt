package com.beldeLor.network.helper

import com.zalmevex.apblib.APBLibApp
import org.json.JSONObject

/**
 * Reads the canned JSON replies that DummyJSONInterceptor serves from the app's assets.
 */
object FileHelper {

    /** The asset's JSON object, or null when the asset is missing or not a JSON object. */
    fun readJson(fileName: String?): JSONObject? {
        if (fileName.isNullOrBlank()) return null
        return try {
            APBLibApp.context.assets.open(fileName).bufferedReader().use { JSONObject(it.readText()) }
        } catch (e: Exception) {
            null
        }
    }
}
