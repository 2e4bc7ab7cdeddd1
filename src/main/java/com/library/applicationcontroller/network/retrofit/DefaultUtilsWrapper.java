/*
 * Sends a GET described by a ServiceVO through Retrofit and reports the outcome to an
 * ILibServiceListener. execute stores the ServiceVO in a field, builds a fresh RetrofitClient with
 * its timeouts and enqueues the call with this object as the callback. onResponse reads and parses
 * the body on an AsyncTask worker, while onFailure and any exception there mark the ServiceVO
 * failed through applyError. dispatchResult then calls one listener method chosen by the success
 * flag.
 */
package com.library.applicationcontroller.network.retrofit;

import android.os.AsyncTask;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.ServiceVO;
import com.library.applicationcontroller.network.exceptionHandler.RetrofitErrorHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultUtilsWrapper implements Callback<ResponseBody> {

    /**
     * Shared by execute and both callbacks; a second execute on the same instance replaces it
     * before the first reply arrives, so use one instance per request.
     */
    private ServiceVO serviceVo;
    private ILibServiceListener listener;
    private ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor(AppController.getInstance().getContext());

    public DefaultUtilsWrapper(ILibServiceListener listener) {

        this.listener = listener;

    }

    /**
     * Replaces the status code with the library code, e.g. a SocketTimeoutException gives 1203,
     * and keeps the throwable and its message; it returns the same object so it can go straight to
     * dispatchResult.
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
            // On failure the listener also gets any response object already set, the whole
            // ServiceVO and the exception.
            listener.onLibServiceFailed(serviceVO.getStatusCode(), serviceVO.getErrorMessage(), serviceVO.getResponseObject(), serviceVO, serviceVO.getException());
        }
    }

    public void execute(ServiceVO serviceVO) {

        this.serviceVo = serviceVO;

        RetrofitClient retrofitClient = RetrofitClient.create(serviceVO.getConnectTimeout(), serviceVO.getReadTimeout());
        RetrofitClient.APIService apiService = retrofitClient.getService();

        // Only a plain GET is sent; params and body on the ServiceVO are not used here.
        Call<ResponseBody> call = apiService.getPlain(serviceVO.getUrl(), serviceVO.getHeaders());
        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<ResponseBody> retrofitCall, Response<ResponseBody> retrofitResponse) {
        new AsyncTask<Response, Integer, ServiceVO>() {
            @Override
            protected ServiceVO doInBackground(Response... retrofitResponse) {
                try {

                    int retrofitResponseCode = retrofitResponse[0].code();

                    // A 200 reads body(), any other code reads errorBody(), so e.g. a 500 error
                    // page still goes to Gson below; each string() consumes its body, so it is
                    // read once.
                    String response = retrofitResponseCode == 200 ? ((ResponseBody) retrofitResponse[0].body()).string() : retrofitResponse[0].errorBody().string();
                    LogUtils.debug("AndroidUtils", "Retrofit Resp: " + response);

                    Gson gson = new Gson();

                    // Text that Gson can't parse into getResponseClass throws, and the catch
                    // records it with code 1207 since it is not a socket error.
                    serviceVo.setResponseObject(gson.fromJson(response, serviceVo.getResponseClass()));

                    serviceVo.setStatusCode(retrofitResponseCode);

                    // Reached only when reading and parsing didn't throw; the stored status code
                    // is the real HTTP code, including non-200 ones.
                    serviceVo.setSuccess(true);
                } catch (Exception e) {
                    LogUtils.debug("AndroidUtils", "doInBackground >> Excptn: " + e);
                    // the listener is notified once, from onPostExecute
                    applyError(serviceVo, RetrofitErrorHelper.getErrorCode(e), e);
                }
                return serviceVo;
            }

            @Override
            protected void onPostExecute(ServiceVO serviceVO) {
                // AsyncTask runs onPostExecute on the main thread, so the listener is called there
                // after the worker finishes.
                dispatchResult(serviceVO);
            }
        }.execute(retrofitResponse);
    }

    @Override
    public void onFailure(Call<ResponseBody> retrofitCall, Throwable t) {
        LogUtils.debug("AndroidUtils", "Retrofit Failure: " + t);
        // Transport failures arrive with no response at all; the stored ServiceVO is marked failed
        // and dispatched straight away, without a worker task.
        dispatchResult(applyError(serviceVo, RetrofitErrorHelper.getErrorCode(t), t));
    }
}
