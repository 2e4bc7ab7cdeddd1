/*
 * Builds a Retrofit service backed by a new OkHttpClient with connect, read and write timeouts,
 * converting JSON bodies with Gson. Each createService call makes a fresh client and Retrofit
 * instance.
 */
package com.jalvono.airtel.ocr_library;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass) {
        // All timeouts are in seconds: 60 to connect, and 120 each to read and to write.
        return buildService(serviceClass, 60L, 120L, 120L);
    }

    private static <S> S buildService(Class<S> serviceClass, long connectTimeOutInSeconds, long readTimeOutInSeconds, long writeTimeOutInSeconds) {
        // The base URL ends with a slash, as Retrofit requires, but the service's absolute @POST
        // URL is used in its place.
        return new Retrofit.Builder().baseUrl("https://openapi.provider.example/gateway/ocr/").addConverterFactory(GsonConverterFactory.create()).client(createClientBuilder(connectTimeOutInSeconds, readTimeOutInSeconds, writeTimeOutInSeconds).build()).build().create(serviceClass);
    }

    private static OkHttpClient.Builder createClientBuilder(long connectTimeOutInSeconds, long readTimeOutInSeconds, long writeTimeOutInSeconds) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClient.connectTimeout(connectTimeOutInSeconds, timeUnit);
        httpClient.readTimeout(readTimeOutInSeconds, timeUnit);
        httpClient.writeTimeout(writeTimeOutInSeconds, timeUnit);
        return httpClient;
    }
}
