/*
 * Builds a Retrofit implementation of a given service interface on top of a new OkHttp client with
 * fixed timeouts, a fixed base URL and Gson JSON conversion. createService picks the timeouts, and
 * buildService wraps the client from buildHttpClient in Retrofit. The result comes back as Object,
 * which the caller casts to the interface.
 */
package com.library.applicationcontroller.ocr;

import com.library.applicationcontroller.sslpinning.SSLPinningUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static Object createService(Class class_) {

        // Timeouts are in seconds: 60 to connect, and 120 each for reads and writes.
        long connectionTimeout = 60;
        long readTimeout = 120;
        long writeTimeout = 120;

        return buildService(class_, connectionTimeout, readTimeout, writeTimeout);
    }

    private static Object buildService(Class class_, long connectionTimeout,
                                       long readTimeout, long writeTimeout) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://ocr.example:9443")
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder httpClient = buildHttpClient(connectionTimeout, readTimeout,
                writeTimeout);
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = builder.client(client).build();
        return retrofit.create(class_);
    }

    private static OkHttpClient.Builder buildHttpClient(long connectionTimeout, long readTimeout, long writeTimeout) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(connectionTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        // Certificate pinning is added only when SSLPinningUtils reports it enabled; otherwise no
        // pinner is set on the client.
        if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
            httpClient.certificatePinner(SSLPinningUtils.createCertificatePinner());
        }
        return httpClient;
    }
}
