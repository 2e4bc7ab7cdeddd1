/*
 * Tracks in-flight Retrofit calls in a map keyed by string; subclasses register a call before
 * enqueuing it and remove it when it finishes.
 */
package com.jalvono.airtel.ocr_library;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public abstract class RetrofitTask {
    protected Map<String, Call> requestCalls = new HashMap<>();

    protected RetrofitTask() {
    }

    private void putCall(Call request, String key) {
        this.requestCalls.put(key, request);
    }

    protected void removeCall(String key) {
        this.requestCalls.remove(key);
    }

    protected void registerCall(Call request, String key) {
        putCall(request, key);
    }
}
