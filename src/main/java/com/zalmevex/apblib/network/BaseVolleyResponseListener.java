/*
 * Merges Volley's success and error callbacks into one interface, so a single object can serve as
 * both listeners.
 */
package com.zalmevex.apblib.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface BaseVolleyResponseListener<T> extends Response.Listener<T>,Response.ErrorListener {

    @Override
    void onErrorResponse(VolleyError error);

    @Override
    void onResponse(T response);
}
