/*
 * Fetches terms-and-conditions JSON with a plain GET and reports to an ILibServiceListener.
 * execute stores the ServiceVO, builds a RetrofitClient with its timeouts and enqueues the call
 * with this object as the callback. onResponse reads the body on an AsyncTask worker and parses it
 * into an agent or customer bean depending on the URL, while onFailure and exceptions mark the
 * ServiceVO failed through applyError. dispatchResult then calls the listener's success or failure
 * method based on the flag.
 */
package com.library.applicationcontroller.network.retrofit;

import android.os.AsyncTask;

import com.zalmevex.agilelabs.tncdata.beans.TncAgentBean;
import com.zalmevex.agilelabs.tncdata.beans.TncCustomerBean;
import com.zalmevex.agilelabs.tncdata.constants.TnCConstants;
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

public class RetrofitTnCWrapper implements Callback<ResponseBody> {

    /**
     * Shared by execute and the callbacks, so one instance should carry one request at a time; a
     * second execute replaces it.
     */
    private ServiceVO serviceVo;
    private ILibServiceListener listener;
    private ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor(AppController.getInstance().getContext());

    public RetrofitTnCWrapper(ILibServiceListener listener) {

        this.listener = listener;

    }

    /**
     * Returns the same ServiceVO after overwriting its status code with the library code, e.g.
     * 1202 for a SocketException, and recording the throwable and its message.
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
            // On failure the listener gets the code, message, any response object, the ServiceVO
            // and the exception.
            listener.onLibServiceFailed(serviceVO.getStatusCode(), serviceVO.getErrorMessage(), serviceVO.getResponseObject(), serviceVO, serviceVO.getException());
        }
    }

    public void execute(ServiceVO serviceVO) {

        this.serviceVo = serviceVO;

        RetrofitClient retrofitClient = RetrofitClient.create(serviceVO.getConnectTimeout(), serviceVO.getReadTimeout());
        RetrofitClient.APIService apiService = retrofitClient.getService();

        // Params and body on the ServiceVO are not used; only URL and headers go out.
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

                    // A 200 reads body(), any other status reads errorBody(), so an error page is
                    // still passed to the bean parsing below.
                    String response = retrofitResponseCode == 200 ? ((ResponseBody) retrofitResponse[0].body()).string() : retrofitResponse[0].errorBody().string();
                    LogUtils.debug("AndroidUtils", "Retrofit Resp: " + response);

                    // the bean type is picked from the requested URL
                    if (serviceVo.getUrl().contains(TnCConstants.BASE_TNC_URL + "tnc_agent_")) {
                        // Agent URLs are checked first, so a URL containing both patterns is
                        // parsed as TncAgentBean; a match needs BASE_TNC_URL followed directly by
                        // "tnc_agent_".
                        Gson gson = new Gson();
                        TncAgentBean tncAgentBean = gson.fromJson(response, TncAgentBean.class);
                        serviceVo.setResponseObject(tncAgentBean);
                    } else if (serviceVo.getUrl().contains(TnCConstants.BASE_TNC_URL + "tnc_cust_")) {
                        Gson gson = new Gson();
                        TncCustomerBean tncCustomerBean = gson.fromJson(response, TncCustomerBean.class);
                        serviceVo.setResponseObject(tncCustomerBean);
                    }

                    // When the URL matches neither pattern, nothing is parsed and the response
                    // object keeps whatever it held, yet success is still set below.
                    serviceVo.setStatusCode(retrofitResponseCode);

                    serviceVo.setSuccess(true);
                } catch (Exception e) {
                    // Gson syntax errors land here as well and get code 1207 because they are not
                    // socket errors.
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
        // Transport failures have no response; the stored ServiceVO is marked failed and
        // dispatched at once.
        dispatchResult(applyError(serviceVo, RetrofitErrorHelper.getErrorCode(t), t));
    }
}
