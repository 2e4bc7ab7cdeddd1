/*
 * Converts React Native bridge maps and arrays to org.json objects, Bundles and string maps, and
 * converts JSON back to bridge maps. Each converter walks its input key by key or index by index,
 * switches on the value's type and recurses into nested maps and arrays. The array helpers are
 * private and are reached only through the map converters. The reading side of the bridge has a
 * single Number type, so integers from JavaScript arrive as doubles.
 */
package com.zalmevex.apblib.reactnative

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Conversions between the React Native bridge maps and the JSON, Bundle and header maps of the
 * bank's native side.
 */
object RnUtils {

    /** Request headers from a JS map: every non-null value as its string form. */
    fun toStringMap(map: ReadableMap?): HashMap<String, String> {
        val result = HashMap<String, String>()
        // A null map yields an empty map. Null values are dropped, and every other value, nested
        // maps and lists included, is stored as its toString text.
        map?.toHashMap()?.forEach { (key, value) ->
            if (value != null) {
                result[key] = value.toString()
            }
        }
        return result
    }

    fun readableMapToJson(map: ReadableMap?): JSONObject {
        val json = JSONObject()
        if (map == null) return json
        val iterator = map.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (map.getType(key)) {
                ReadableType.Null -> json.put(key, JSONObject.NULL)
                ReadableType.Boolean -> json.put(key, map.getBoolean(key))
                // ReadableType has a single Number kind, so an integer such as 5 is read and
                // stored as the double 5.0.
                ReadableType.Number -> json.put(key, map.getDouble(key))
                ReadableType.String -> json.put(key, map.getString(key))
                ReadableType.Map -> json.put(key, readableMapToJson(map.getMap(key)))
                ReadableType.Array -> json.put(key, readableArrayToJson(map.getArray(key)))
            }
        }
        return json
    }

    private fun readableArrayToJson(array: ReadableArray?): JSONArray {
        val json = JSONArray()
        if (array == null) return json
        for (i in 0 until array.size()) {
            when (array.getType(i)) {
                ReadableType.Null -> json.put(JSONObject.NULL)
                ReadableType.Boolean -> json.put(array.getBoolean(i))
                ReadableType.Number -> json.put(array.getDouble(i))
                ReadableType.String -> json.put(array.getString(i))
                ReadableType.Map -> json.put(readableMapToJson(array.getMap(i)))
                ReadableType.Array -> json.put(readableArrayToJson(array.getArray(i)))
            }
        }
        return json
    }

    fun jsonToWritableMap(json: JSONObject): WritableMap {
        val map = Arguments.createMap()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Int is tested before Number so that whole numbers stay ints on the bridge. A Long
            // has no bridge slot and becomes a double, so values beyond 2^53 lose precision; for
            // example, 9007199254740993 arrives as 9007199254740992.
            when (val value = json.opt(key)) {
                // opt returns null for a missing key and JSONObject.NULL for an explicit JSON
                // null; both become a bridge null.
                null, JSONObject.NULL -> map.putNull(key)
                is Boolean -> map.putBoolean(key, value)
                is Int -> map.putInt(key, value)
                is Long -> map.putDouble(key, value.toDouble())
                is Number -> map.putDouble(key, value.toDouble())
                is JSONObject -> map.putMap(key, jsonToWritableMap(value))
                is JSONArray -> map.putArray(key, jsonToWritableArray(value))
                else -> map.putString(key, value.toString())
            }
        }
        return map
    }

    private fun jsonToWritableArray(json: JSONArray): WritableArray {
        val array = Arguments.createArray()
        for (i in 0 until json.length()) {
            when (val value = json.opt(i)) {
                // Arrays follow the same rules as maps, except that a Long falls into the Number
                // branch, which gives the same double result.
                null, JSONObject.NULL -> array.pushNull()
                is Boolean -> array.pushBoolean(value)
                is Int -> array.pushInt(value)
                is Number -> array.pushDouble(value.toDouble())
                is JSONObject -> array.pushMap(jsonToWritableMap(value))
                is JSONArray -> array.pushArray(jsonToWritableArray(value))
                else -> array.pushString(value.toString())
            }
        }
        return array
    }

    /**
     * Intent extras from a JS map; numbers stay doubles, nested maps become nested Bundles and
     * arrays their JSON text.
     */
    fun readableMapToBundleWithDoubleSupport(map: ReadableMap): Bundle {
        val bundle = Bundle()
        val iterator = map.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (map.getType(key)) {
                // A JS null keeps its key in the Bundle, with a null String as its value.
                ReadableType.Null -> bundle.putString(key, null)
                ReadableType.Boolean -> bundle.putBoolean(key, map.getBoolean(key))
                ReadableType.Number -> bundle.putDouble(key, map.getDouble(key))
                ReadableType.String -> bundle.putString(key, map.getString(key))
                // A nested map that reads as null leaves the key out of the Bundle, unlike the
                // null value case above.
                ReadableType.Map -> map.getMap(key)?.let { bundle.putBundle(key, readableMapToBundleWithDoubleSupport(it)) }
                // Arrays do not become Bundle arrays; for example, the JS array ["a","b"] is
                // stored as the string ["a","b"].
                ReadableType.Array -> bundle.putString(key, readableArrayToJson(map.getArray(key)).toString())
            }
        }
        return bundle
    }
}
