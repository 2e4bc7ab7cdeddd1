/*
 * Two stateless singleton converters turn a whole response body into an org.json JSONObject or
 * JSONArray. Both read the full text into memory. Each wraps a parse error in an IOException,
 * which Retrofit reports as a failed call. Each closes the body on every path.
 */
package com.beldeLor.network.convertor;

import java.io.IOException;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Converter;

/** Response body converters to JSONObject and JSONArray, used by ReactJSONConverterFactory. */
public final class ReactJSONResponseBodyConverters {

    private ReactJSONResponseBodyConverters() {
    }

    public static final class JSONObjectResponseBodyConverter implements Converter<ResponseBody, JSONObject> {
        private static final JSONObjectResponseBodyConverter INSTANCE = new JSONObjectResponseBodyConverter();

        public static JSONObjectResponseBodyConverter instance() {
            return INSTANCE;
        }

        @Override
        public JSONObject convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body at once.
                return new JSONObject(value.string());
            } catch (JSONException e) {
                // convert may only throw IOException, so the JSONException is wrapped.
                throw new IOException(e);
            } finally {
                // Runs after success and after a parse error alike.
                value.close();
            }
        }
    }

    public static final class JSONArrayResponseBodyConverter implements Converter<ResponseBody, JSONArray> {
        private static final JSONArrayResponseBodyConverter INSTANCE = new JSONArrayResponseBodyConverter();

        public static JSONArrayResponseBodyConverter instance() {
            return INSTANCE;
        }

        @Override
        public JSONArray convert(ResponseBody value) throws IOException {
            try {
                // A body holding a JSON object instead of an array throws here and fails the call.
                return new JSONArray(value.string());
            } catch (JSONException e) {
                throw new IOException(e);
            } finally {
                value.close();
            }
        }
    }
}
