/*
 * Gson type token capturing Map<String, String>, keeping the generic type at runtime for parsing.
 */
package com.zalmevex.agilelabs.obtevio;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class VolleyErrorHelper$1 extends TypeToken<Map<String, String>> {
}
