package com.zalmevex.agilelabs.obtevio.utils.Utils;

import com.google.gson.Gson;

/**
 * Reads JSON that a response carries as a string field (e.g. the roaming landing page data) into
 * its bean.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** Null for null or empty text; malformed JSON throws Gson's JsonSyntaxException. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
