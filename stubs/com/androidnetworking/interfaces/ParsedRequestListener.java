// Stand-in for Fast-Android-Networking (com.amitshekhar.android, not served): receives a reply parsed into an object, or the error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
