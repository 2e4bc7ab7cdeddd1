// Stand-in for Fast-Android-Networking (com.amitshekhar.android, not served): entry point for requests, sent with OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static boolean loggingEnabled;
    private static OkHttpClient defaultClient;

    /** Sets up the client that requests use unless they are given their own (with a disk cache in the app's cache dir). */
    public static void initialize(Context context) {
        defaultClient = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "cache_an"), 10 * 1024 * 1024))
                .build();
    }

    public static OkHttpClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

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
