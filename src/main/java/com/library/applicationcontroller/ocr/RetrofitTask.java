/*
 * Tracks in-flight calls in map, keyed by identifier: addCall registers a call, removeCall drops
 * it, and a repeated identifier replaces the earlier entry.
 */
package com.library.applicationcontroller.ocr;

import java.util.Map;

import retrofit2.Call;

public abstract class RetrofitTask {

    protected Map map;

    private void putCall(Call call, String apiIdentifier) {
        map.put(apiIdentifier, call);
    }

    protected void removeCall(String apiIdentifier) {
        map.remove(apiIdentifier);
    }

    protected void addCall(Call call, String apiIdentifier) {
        putCall(call, apiIdentifier);
    }

}
