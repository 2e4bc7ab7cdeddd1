/*
 * Posts an XML string to a URL with OkHttp and hands the outcome back to the RDHelper passed in. A
 * network failure, a non-2xx status or an XML parse error ends that helper with code 6, and a
 * successful body goes to handleCheckResponse. The call is enqueued, so postXml returns "ok" at
 * once and the callbacks run later on an OkHttp worker thread.
 */
package com.valdator.rdservicehelper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParserException;

class devCheck {

    /**
     * Set on each postXml call and read by the callbacks when the response arrives.
     */
    public RDHelper helper;

    OkHttpClient client = new OkHttpClient();

    public static final MediaType mediaType = MediaType.parse("text;");

    String postXml(String url, String xml, RDHelper helper) throws KeyManagementException, NoSuchAlgorithmException {

        this.helper = helper;

        RequestBody body = RequestBody.create(mediaType, xml);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // Each call builds its own client with 20-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                devCheck.this.helper.finishWithError(6);
                e.printStackTrace();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    devCheck.this.helper.finishWithError(6);
                }
                else {
                    try {
                        devCheck.this.helper.handleCheckResponse(response.body().string());
                    } catch (XmlPullParserException e) {
                        devCheck.this.helper.finishWithError(6);
                        e.printStackTrace();
                    }
                }
            }
        });

        return "ok";
    }
}
