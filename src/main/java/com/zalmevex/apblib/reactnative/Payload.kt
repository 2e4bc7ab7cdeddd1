/*
 * Extends JSONObject with a chainable put that never throws, and a string form that is empty for a
 * null or empty payload.
 */
package com.zalmevex.apblib.reactnative

import org.json.JSONException
import org.json.JSONObject

class Payload : JSONObject {

    constructor(): super()
    constructor(json: String): super(json)

    public fun add(key: String, value: Any?): Payload {
        // A JSONException, such as one for a NaN number, is swallowed and the key is left
        // unchanged; a null value removes the key.
        try {
            super.put(key, value)
        } catch (e: JSONException) {
        }

        return this
    }

    companion object {
        fun getJsonString(payload: Payload?): String {
            return if (payload == null || payload.length() == 0) "" else payload.toString()
        }
    }

}
