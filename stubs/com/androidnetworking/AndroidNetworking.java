// Stand-in for Fast-Android-Networking (com.amitshekhar.android, not served): entry point for requests, sent with OkHttp.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    private static boolean loggingEnabled;

    public static void enableLogging() {
        loggingEnabled = true;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
