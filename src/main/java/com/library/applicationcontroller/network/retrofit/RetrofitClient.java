/*
 * Builds a Retrofit service for one pair of timeouts. The constructor makes an OkHttpClient with
 * connect and read timeouts in seconds, adds certificate pinning when SSLPinningUtils reports it
 * enabled, and wraps the client in Retrofit with a scalars converter. APIService declares GET and
 * POST endpoints that each take the full URL and a header map per call.
 */
package com.library.applicationcontroller.network.retrofit;

import com.library.applicationcontroller.sslpinning.SSLPinningUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RetrofitClient {

    private APIService service;

    private RetrofitClient(int connTimeout, int readTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS);
        // Pinning is decided when the client is built, so a change in that setting only affects
        // clients created afterwards.
        if (SSLPinningUtils.isRemoteConfigPinningEnabled()) {
            builder.certificatePinner(SSLPinningUtils.createCertificatePinner());
        }
        OkHttpClient okhttpclient = builder.build();

        // placeholder base URL; every call passes its full URL via @Url
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.23:8080")
                .client(okhttpclient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        // The interface is package-private, so only classes in this package can call the endpoints
        // through getService.
        service = retrofit.create(APIService.class);
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit, so no client state is shared between
     * requests.
     */
    public static RetrofitClient create(int connTimeout, int readTimeout) {
        return new RetrofitClient(connTimeout, readTimeout);
    }

    public APIService getService() {
        return service;
    }

    interface APIService {

        @GET
        Call<ResponseBody> getPlain(@Url String url, @HeaderMap Map<String, String> headers);

        @GET
        Call<ResponseBody> getWithQuery(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postForm(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

        /**
         * The scalars converter sends the String as a plain-text request body.
         */
        @POST
        Call<ResponseBody> postBody(@Url String url, @HeaderMap Map<String, String> headers, @Body String bodyString);
    }

}
