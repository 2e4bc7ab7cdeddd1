/*
 * Reports whether a string parses as a JSON object; a JSON array or malformed text gives false.
 */
package com.library.applicationcontroller.network.retrofit2.helper

import org.json.JSONObject

fun String.isValidJson(): Boolean {
    try {
        JSONObject(this)
    } catch (ex: Exception) {
        return false
    }
    return true
}
