package com.zalmevex.apblib.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {
    val array:Array<String> = arrayOf("@","_","-","/","#",".",",")
    /**
     * False for null, blank, decimal text, or numbers outside the Int range, since toIntOrNull
     * returns null for those.
     */
    fun isInteger(text: String?): Boolean {
        return text!= null && text.toIntOrNull() != null
    }

   // true only if the text parses as a JSON object or a JSON array
    fun isJSONValid(text: String): Boolean {
        try {
            JSONObject(text)
        } catch (ex: JSONException) {
            try {
                JSONArray(text)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * Matches only a whole string that equals one listed symbol, so "@" is true but "a@" is false.
     */
    fun isSpecialChar(str:String):Boolean{
        return array.contains(str)
    }
}
