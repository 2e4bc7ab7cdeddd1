/*
 * Abstract base that sends one request through WebServicesManager, using headers and timeouts from
 * the subclass, and reports the outcome to an IWebServiceListener. execute stores the listener,
 * config and endpoint, then picks GET or POST and whether the request is a parameter map. Plain
 * POST bodies become JSON encrypted with NativeEncryptionUtils, and every send gets a new
 * PlanProcessResponseVO to decrypt and parse the reply. The library then calls back either
 * onLibServiceSuccess, which checks the response signature against getRandomKey, or
 * onLibServiceFailed, which tests connectivity off the main thread and shows a dialog before
 * notifying the listener. The listener and config are single fields, so a second execute before
 * the first reply replaces them.
 */
package com.android.postpaid_jk.plan.network;

import android.app.Activity;
import android.os.AsyncTask;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreErrorUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.WebServicesManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNetworkController<T> implements ILibServiceListener {

    /**
     * Must be set by the subclass before any request, since dialogs, resources and encryption all
     * use it.
     */
    protected Activity activity;
    protected int statusCode = 0;
    /**
     * Holds the readable JSON of the last plain POST body, logged before encryption.
     */
    protected String responseJson;

    private String endpoint;
    /**
     * Kept from the latest execute and handed back to the listener on success or failure.
     */
    private RequestConfig requestConfig;
    private IWebServiceListener listener;

    /**
     * Called once per send with the endpoint being requested.
     */
    protected abstract HashMap buildHeaders(String endpoint);

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();

    /**
     * Compared with the response's signature and hashcode in onLibServiceSuccess.
     */
    public abstract String getRandomKey();

    /*
     * Method to show the retry dialog in case of noInternet
     * */
    private void showRetryDialog() {
        // Confirming the dialog dismisses any progress dialog and reports failure code 1201 with
        // the same message shown in the dialog.
        CoreDialogUtils.showDialogWithListener(
                activity,
                0,
                activity.getResources().getString(R.string.i0),
                (dialogInterface, i) -> {
                    CoreProgressDialogUtils.dismissProgressDialog(activity);
                    listener.onRequestFailed(requestConfig, String
                            .valueOf(1201), activity.getResources().getString(R.string.i0));
                });
    }

    public void execute(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String endpoint, Object request,
                        IWebServiceListener listener, Class responseClass) {
        this.listener = listener;
        this.requestConfig = requestConfig;
        this.endpoint = endpoint;

        // Methods other than GET and POST send nothing, so the listener is never called.
        switch (methodType) {
            case GET:
                if (request instanceof HashMap) {
                    executeGetWithParams(endpoint, responseClass, (HashMap) request);
                } else {
                    executeGet(endpoint, responseClass);
                }
                break;
            case POST:
                if (request instanceof HashMap) {
                    executePostWithParams((HashMap) request, endpoint, responseClass);
                } else {
                    executePost(request, endpoint, responseClass);
                }
                break;

            default:
                break;
        }
    }

    public void executePost(Object request, String endpoint, Class responseClass) {
        JSONObject requestObj = null;
        // A JSONObject is sent as given; any other object goes through toJsonObject, and a null
        // result leaves the body as an empty string.
        if (request instanceof JSONObject) {
            requestObj = (JSONObject) request;
        } else {
            requestObj = toJsonObject(request);
        }
        String encReq = "";
        if (requestObj != null) {
            this.responseJson = requestObj.toString();
            LogUtils.debug("AndroidUtils", "Readable Request: " + responseJson);
            encReq = NativeEncryptionUtils.encryptToBase64(activity, responseJson,
                    NativeEncryptionUtils.APP_NAME.ECAF);
        }

        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        webServicesManager.sendPostRequest(this,
                endpoint,
                buildHeaders(endpoint),
                encReq,
                new PlanProcessResponseVO(activity),
                responseClass, null);
    }

    public void executeGet(String endpoint, Class responseClass) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        webServicesManager.sendGetRequest(this,
                endpoint,
                buildHeaders(endpoint),
                null,
                new PlanProcessResponseVO(activity),
                responseClass);
    }

    /*
     * API Call
     * */
    public void executePostWithParams(HashMap params, String endpoint, Class responseClass) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        // The map goes to sendPostParamsRequest without the encryption step executePost applies to
        // JSON bodies.
        webServicesManager.sendPostParamsRequest(this,
                endpoint,
                buildHeaders(endpoint),
                params,
                new PlanProcessResponseVO(activity),
                responseClass);
    }

    /*
     * API Call
     * */
    public void executeGetWithParams(String endpoint, Class responseClass, HashMap params) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        // Shares sendGetRequest with executeGet, which passes null in place of this params map.
        webServicesManager.sendGetRequest(this,
                endpoint,
                buildHeaders(endpoint),
                params,
                new PlanProcessResponseVO(activity),
                responseClass);
    }

    /**
     * Converts Pojo into JSONObject
     *
     * @param request the object that needs to be converted into JSONObject
     * @return the converted JSONObject, or null if the conversion fails
     */
    public JSONObject toJsonObject(Object request) {
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            // Gson serialises the object and JSONObject parses that text; a JSONException is
            // dropped and null is returned.
            jsonObject = new JSONObject(gson.toJson(request));
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /*
     * Checks the Internet connection before reporting the failure
     * */
    @Override
    public void onLibServiceFailed(final int code, final String message,
                                   final Object result, final Object request, Throwable fault) {
        // Progress is dismissed at once and again after the check, since the check runs on a
        // background thread through AsyncTask.
        CoreProgressDialogUtils.dismissProgressDialog(activity);

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return CoreAppUtils.checkInternet(activity);
            }

            @Override
            protected void onPostExecute(Boolean isNetworkAvail) {
                CoreProgressDialogUtils.dismissProgressDialog(activity);

                if (isNetworkAvail) {
                    // With network present, 401 shows R.string.D0 and on confirm signals 401 to
                    // PlanInit's click listener and the MyApplication callback, without notifying
                    // the listener. Other codes show the CoreErrorUtils message and then call
                    // onRequestFailed. For example, code 500 with network leads to
                    // onRequestFailed(config, "500", message). Without network, showRetryDialog
                    // runs instead.
                    if (401 == code) {
                        CoreDialogUtils.showMessageWithListener(
                                activity,
                                activity.getResources().getString(R.string.D0),
                                (dialog, which) -> {
                                    PlanInit.getInstance().getClickListener().onClickWithData(401, null);
                                    MyApplication.getInstance().getCallBack().bundleData(401, null);
                                });
                    } else {
                        CoreDialogUtils.showMessageWithListener(
                                activity,
                                CoreErrorUtils.getErrorMessage(activity, code, message),
                                (dialogInterface, i) -> listener.onRequestFailed(requestConfig,
                                        String.valueOf(code), message));
                    }
                } else {
                    showRetryDialog();
                }
            }
        }.execute();
    }

    @Override
    public void onLibServiceSuccess(int code, Object result) {
        CoreProgressDialogUtils.dismissProgressDialog(activity);
        // The cast requires responseClass to be a BaseESLResponse subtype, as produced by
        // PlanProcessResponseVO.parseResponse.
        BaseESLResponse response = (BaseESLResponse) result;
        MySharedPrefs.getInstance(activity, "eCaf_prefs", 0);

        // A true result becomes failure 50001 with R.string.y, so the user sees a dialog and the
        // listener's onRequestFailed fires on confirm; only false reaches onResponseReceived.
        boolean isDataValid = CoreSecurityUtils.isSignatureMismatch(getRandomKey(), response.getSignature(), response.getHashcode());
        if (isDataValid)
            onLibServiceFailed(50001,
                    activity.getResources().getString(R.string.y),
                    result,
                    null,
                    null);
        else listener.onResponseReceived(requestConfig, result);
    }

}
