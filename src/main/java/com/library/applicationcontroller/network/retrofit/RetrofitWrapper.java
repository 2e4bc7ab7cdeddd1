/*
 * Sends a GET or POST described by a ServiceVO through Retrofit and hands the raw reply to the
 * ServiceVO's own response processor. execute stores the ServiceVO, builds a RetrofitClient with
 * its timeouts and chooses an endpoint from the method and params. onResponse copies headers,
 * reads the body on an AsyncTask worker and calls processResponse, while onFailure and IO errors
 * mark the ServiceVO failed through applyError. dispatchResult then calls the listener's success
 * or failure method based on the flag the ServiceVO ends up with.
 */
package com.library.applicationcontroller.network.retrofit;

import android.os.AsyncTask;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.ServiceVO;
import com.library.applicationcontroller.network.exceptionHandler.RetrofitErrorHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitWrapper implements Callback<ResponseBody> {

    /**
     * Set by execute and read by both callbacks; a second execute on the same instance replaces it
     * before the first reply arrives.
     */
    private ServiceVO serviceVo;
    private ILibServiceListener listener;
    private ChuckerInterceptor chuckerInterceptor ;

    public RetrofitWrapper(ILibServiceListener listener) {

        this.listener = listener;
        chuckerInterceptor = new ChuckerInterceptor(AppController.getInstance().getContext());

    }

    /**
     * Returns the same ServiceVO with the library code replacing the status code, e.g. 1203 for a
     * SocketTimeoutException, plus the throwable and its message.
     */
    private ServiceVO applyError(ServiceVO serviceVO, int errorCode, Throwable t) {
        serviceVO.setSuccess(false);
        serviceVO.setStatusCode(errorCode);
        serviceVO.setErrorMessage(t.getMessage());
        serviceVO.setException(t);
        return serviceVO;
    }

    private void dispatchResult(ServiceVO serviceVO) {
        if (serviceVO.isSuccess()) {
            listener.onLibServiceSuccess(serviceVO.getStatusCode(), serviceVO.getResponseObject());
        } else {
            // The failure call passes any response object the processor set, the ServiceVO and the
            // exception.
            listener.onLibServiceFailed(serviceVO.getStatusCode(), serviceVO.getErrorMessage(), serviceVO.getResponseObject(), serviceVO, serviceVO.getException());
        }
    }

    public void execute(ServiceVO serviceVO) {

        this.serviceVo = serviceVO;

        RetrofitClient retrofitClient = RetrofitClient.create(serviceVO.getConnectTimeout(), serviceVO.getReadTimeout());
        RetrofitClient.APIService apiService = retrofitClient.getService();

        // Only GET and POST send a request; any other method falls to default, nothing is enqueued
        // and the listener is never called.
        switch (serviceVO.getMethod()) {
            case GET: {
                // A non-null params map, even an empty one, goes through getWithQuery; an empty
                // map just adds no query string.
                if (serviceVO.getParams() != null) {
                    Call<ResponseBody> call = apiService.getWithQuery(serviceVO.getUrl(), serviceVO.getHeaders(), serviceVO.getParams());
                    call.enqueue(this);
                } else {
                    Call<ResponseBody> call = apiService.getPlain(serviceVO.getUrl(), serviceVO.getHeaders());
                    call.enqueue(this);
                }
            }
            break;
            case POST: {
                // Form fields are sent only when params has at least one entry; null or empty
                // params send getBody() as the raw body instead.
                if (serviceVO.getParams() != null && serviceVO.getParams().size() > 0) {
                    Call<ResponseBody> call = apiService.postForm(serviceVO.getUrl(), serviceVO.getHeaders(), serviceVO.getParams());
                    call.enqueue(this);
                } else {
                    Call<ResponseBody> call = apiService.postBody(serviceVO.getUrl(), serviceVO.getHeaders(), serviceVO.getBody());
                    call.enqueue(this);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> retrofitCall, Response<ResponseBody> retrofitResponse) {
        new AsyncTask<Response, Integer, ServiceVO>() {
            @Override
            protected ServiceVO doInBackground(Response... retrofitResponse) {
                try {
                    // keep only the last value of each response header
                    HashMap<String, String> headers = new HashMap<>();
                    for (Map.Entry<String, List<String>> entry : retrofitResponse[0].headers().toMultimap().entrySet()) {
                        // E.g. two Set-Cookie values [a, b] leave only b in the map.
                        headers.put(entry.getKey(), entry.getValue().get(entry.getValue().size() - 1));
                    }

                    // Stored before the body is read, so the headers stay on the ServiceVO even if
                    // reading the body fails.
                    serviceVo.setResponseHeaders(headers);
                    // The direct lookup uses OkHttp's case-insensitive Headers.get, while the map
                    // lookup below needs the exact key "signature".
                    LogUtils.debug("AndroidUtils", "Header Signature (Direct): " + retrofitResponse[0].headers().get("signature"));
                    LogUtils.debug("AndroidUtils", "Header Signature: " + headers.get("signature"));

                    int retrofitResponseCode = retrofitResponse[0].code();

                    // A non-2xx status reads the error body; the processor gets both the text and
                    // the stored code.
                    String response = retrofitResponse[0].isSuccessful()
                            ? (retrofitResponse[0].body() != null ? ((ResponseBody) retrofitResponse[0].body()).string() : "")
                            : retrofitResponse[0].errorBody().string();
                    // A 2xx reply with no body gives an empty string rather than null, e.g. a 204.
                    LogUtils.debug("AndroidUtils", "Retrofit Resp: " + response);

                    serviceVo.setStatusCode(retrofitResponseCode);

                    // This path never calls setSuccess, so dispatchResult acts on whatever success
                    // flag the processor, or earlier use of this ServiceVO, left on it.
                    serviceVo.getResponseProcessor().processResponse(response, serviceVo);
                } catch (IOException e) {
                    // Only IOException from reading the body is caught, e.g. a connection reset
                    // mid-read gives SocketException and code 1202.
                    LogUtils.debug("AndroidUtils", "doInBackground >> Excptn: " + e);
                    // the listener is notified once, from onPostExecute
                    applyError(serviceVo, RetrofitErrorHelper.getErrorCode(e), e);
                }
                return serviceVo;
            }

            @Override
            protected void onPostExecute(ServiceVO serviceVO) {
                // AsyncTask runs this on the main thread, so the listener is called there.
                dispatchResult(serviceVO);
            }
        }.execute(retrofitResponse);
    }

    @Override
    public void onFailure(Call<ResponseBody> retrofitCall, Throwable t) {
        LogUtils.debug("AndroidUtils", "Retrofit Failure: " + t);
        // Transport failures have no response or headers; the stored ServiceVO is marked failed
        // and dispatched at once.
        dispatchResult(applyError(serviceVo, RetrofitErrorHelper.getErrorCode(t), t));
    }
}
