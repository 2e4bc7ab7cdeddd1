// Stand-in for Fast-Android-Networking (com.amitshekhar.android, not served): a multipart upload sent with OkHttp, its JSON reply parsed with Gson on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private final OkHttpClient client;
    private final Request request;

    private ANRequest(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public <T> void getAsObject(final Class<T> type, final ParsedRequestListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() != null ? response.body().string() : null;
                final int code = response.code();
                if (AndroidNetworking.isLoggingEnabled()) {
                    Log.d("AndroidNetworking", request.url() + " -> " + code);
                }
                main.post(() -> {
                    if (code < 200 || code >= 300) {
                        listener.onError(new ANError(code, body));
                        return;
                    }
                    T parsed;
                    try {
                        parsed = new Gson().fromJson(body, type);
                    } catch (RuntimeException e) {
                        listener.onError(new ANError(e));
                        return;
                    }
                    listener.onResponse(parsed);
                });
            }
        });
    }

    public static class MultiPartBuilder {
        private final String url;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private boolean networkOnly;
        private Priority priority = Priority.MEDIUM;
        private OkHttpClient client;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder addMultipartParameter(Map<String, String> params) {
            parameters.putAll(params);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        public MultiPartBuilder addHeaders(Map<String, String> map) {
            if (map != null) {
                headers.putAll(map);
            }
            return this;
        }

        public MultiPartBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public MultiPartBuilder getResponseOnlyFromNetwork() {
            networkOnly = true;
            return this;
        }

        /**
         * In this stub the priority is stored but never read, unlike the library, which orders its
         * queued requests by priority.
         */
        public MultiPartBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public MultiPartBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : parameters.entrySet()) {
                body.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                body.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(f.getValue(), MediaType.parse("application/octet-stream")));
            }
            Request.Builder request = new Request.Builder().url(url).post(body.build());
            for (Map.Entry<String, String> h : headers.entrySet()) {
                // The multipart body sets its own content type (with the boundary).
                if (!"Content-Type".equalsIgnoreCase(h.getKey()) && h.getValue() != null) {
                    request.header(h.getKey(), h.getValue());
                }
            }
            if (networkOnly) {
                request.cacheControl(CacheControl.FORCE_NETWORK);
            }
            return new ANRequest(client != null ? client : AndroidNetworking.getDefaultClient(), request.build());
        }
    }
}
