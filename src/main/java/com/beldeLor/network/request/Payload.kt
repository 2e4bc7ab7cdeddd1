/*
 * Extends JSONObject with put methods that return the same object, so entries can be chained, and
 * any put that throws is silently skipped.
 */
package com.beldeLor.network.request

import org.json.JSONException
import org.json.JSONObject

/**
 * HTTP payload containing data to be sent to the server.
 */
class Payload : JSONObject() {
    fun putValue(key: String, o: Any?): Payload {
        try {
            super.put(key, o)
        } catch (e: JSONException) {
        }
        return this
    }

    fun putAll(json: JSONObject?): Payload {
        if (json != null) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val k = keys.next().toString()
                try {
                    // Copies each key of json into this payload; entries that fail are skipped,
                    // and a null json adds nothing.
                    putValue(k, json[k])
                } catch (e: Exception) {
                }
            }
        }
        return this
    }
}
