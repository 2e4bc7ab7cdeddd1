/*
 * A callback pair for a parsed network request. onResponse receives the result already parsed to
 * type T, and onError receives the ANError the networking library reports when a request fails.
 */
package com.android.postpaid_jk.beans;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onError(ANError error);

    void onResponse(T response);
}
