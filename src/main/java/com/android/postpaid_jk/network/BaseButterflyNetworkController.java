/*
 * Sends GET and POST calls through a new WebServicesManager per request, using the subclass's
 * timeouts and per-URL headers, and registers itself as the library listener so each outcome comes
 * back to onLibServiceSuccess or onLibServiceFailed. sendRequest stores the caller's
 * IWebServiceListener and RequestConfig in fields that both callbacks read, so it must run before
 * any response arrives. Successful responses are signature-checked unless they are one of two
 * exempt bean types. Failures are split into offline, session-expired (401) and other errors
 * before the listener hears of them. The public activity field must be set before sending, since
 * parsing, dialogs and the connectivity check all use it.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.android.postpaid_jk.beans.PlanBaseResponseBean;
import com.android.postpaid_jk.beans.RespushButterflyResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.plan.network.PlanProcessResponseVO;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.utils.RetailerDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreErrorUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreSecurityUtils;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.WebServicesManager;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseButterflyNetworkController implements ILibServiceListener {
    private final String logTag = "PlansBaseNetworkCont";
    private IWebServiceListener listener;
    public Activity activity;
    protected int retryCount = 0;
    private boolean showDialog = true;
    private String requestUrl;
    private RequestConfig requestConfig;
    private JSONObject requestJson = null;
    /**
     * When false, failures other than 401 and offline skip the error dialog and go to the listener
     * at once with the raw server message.
     */
    public boolean showErrorDialog = true;

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();

    protected abstract HashMap getHeaders(String urlConfig);

    /**
     * Key handed to CoreSecurityUtils.isSignatureMismatch in onLibServiceSuccess to check the
     * signature and hashcode of each non-exempt response.
     */
    public abstract String getSecretKey();


    /**
     * The offline case reaches the listener only after the user dismisses the dialog, with the
     * code string "1201" and the no-internet text as the message.
     */
    private void showNoNetworkDialog() {
        CoreDialogUtils.showDialogWithListener(activity, 0, activity.getResources().getString(R.string.no_internet_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                listener.onWebServiceFailed(requestConfig, String.valueOf(1201), activity.getResources().getString(R.string.no_internet_message));
            }
        });
    }

    /**
     * Only GET and POST are handled; any other method type sends nothing and no callback ever
     * reaches the listener. A GET body that is not a HashMap is dropped. Every POST branch
     * resolves to the single sendPost(Object, ...) overload, so the wire body is whatever toString
     * gives for that type, for example "{a=1}" for a HashMap mapping a to 1.
     */
    public void sendRequest(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String urlConfig, Object reqBody, IWebServiceListener listener, Class model, String reqBodyString) {
        this.listener = listener;
        this.requestConfig = requestConfig;
        requestUrl = urlConfig;
        switch (methodType) {
            case GET:
                if (reqBody instanceof HashMap) {
                    sendGetWithParams(urlConfig, model, (HashMap) reqBody);
                } else {
                    sendGet(urlConfig, model);
                }
                break;
            case POST:
                if (reqBody instanceof HashMap) {
                    sendPost((HashMap) reqBody, urlConfig, model, reqBodyString);
                } else if (reqBody instanceof JSONObject) {
                    sendPost((JSONObject) reqBody, urlConfig, model, reqBodyString);
                } else {
                    sendPost(reqBody, urlConfig, model, reqBodyString);
                }
                break;
        }

    }



    public void sendGet(String urlConfig, Class model) {

        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        webServicesManager.sendGetRequest(this, urlConfig, getHeaders(urlConfig), null, new PlanProcessResponseVO(activity), model);
    }

    public void sendGetWithParams(String urlConfig, Class model, HashMap paramsMap) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        webServicesManager.sendGetRequest(this, urlConfig, getHeaders(urlConfig), paramsMap, new PlanProcessResponseVO(activity), model);


    }

    /**
     * No JSON conversion or encoding happens here; requestBody must be non-null, or toString
     * throws NullPointerException before any request is made. inputString is passed to
     * sendPostRequest as its last argument.
     */
    public void sendPost(Object requestBody, String urlConfig, Class model, String inputString) {
        String finalRequestBody = requestBody.toString();

        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        LogUtils.debug("AndroidUtils", "URL for this request is: " + urlConfig);

        webServicesManager.sendPostRequest(this, urlConfig, getHeaders(urlConfig), finalRequestBody, new PlanProcessResponseVO(activity), model, inputString);

    }


    @Override
    public void onLibServiceFailed(final int errorCode, final String message, Object layoutListener, Object layRequestId, Throwable t) {

        // Connectivity is read before anything else, so the branch below reflects the state at the
        // moment of failure; both progress indicators are then hidden whatever the outcome.
        boolean isNetworkConnected = CoreAppUtils.isNetworkConnected(activity);
        CoreProgressDialogUtils.hideProgressDialog(activity);
        RetailerDialogUtils.dismissProgress();
        if (isNetworkConnected) {
            // For 401 the listener is never told of the failure. After the dialog, the stored
            // access token is set to null, and the app-level callback and PlanInit's listener each
            // receive 401, with any exception from them ignored.
            if (401 == errorCode) {
                CoreDialogUtils.showMessageWithListener(activity, activity.getResources().getString(R.string.session_expired_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        MySharedPrefs prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
                        prefs.putString("access_token", null);

                        try {
                            Bundle bundle = new Bundle();
                            MyApplication.getInstance().getCallBack().bundleData(401, null);
                            PlanInit.getInstance().getClickListener().onClickWithData(401, null);
                        } catch (Exception e) {

                        }
                    }
                });
            } else {
                // With the dialog off, the listener gets the server message as it came. With it
                // on, the dialog shows the text CoreErrorUtils maps from the code, but the
                // listener still receives the raw message after the click.
                if (!showErrorDialog) {
                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                    return;
                }

                final String errorMessage = CoreErrorUtils.getErrorMessage(activity, errorCode, message);

                CoreDialogUtils.showMessageWithListener(activity, errorMessage, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                    }
                });

            }
        } else {
            showNoNetworkDialog();
        }


    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {
        CoreProgressDialogUtils.hideProgressDialog(activity);
        RetailerDialogUtils.dismissProgress();
        // The cast runs before any type check, so a response that is not a PlanBaseResponseBean
        // throws ClassCastException here and no callback runs.
        PlanBaseResponseBean baseResponseBean = (PlanBaseResponseBean) response;
        MySharedPrefs prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
        boolean signatureMismatch = false;
        try {
            // Responses other than these two types are checked against their signature and hashcode
            if (!(response instanceof RespushButterflyResponseBean) && !(response instanceof MasterLobResponseBean)) {
                signatureMismatch = CoreSecurityUtils.isSignatureMismatch(getSecretKey(), baseResponseBean.getSignature(), baseResponseBean.getHashcode());
            }
        } catch (Exception e) {
            // Any exception while reading or checking the signature counts as a mismatch, so a
            // malformed response is rejected rather than passed on.
            signatureMismatch = true;
        }
        if (signatureMismatch) {
            // Re-enters the failure path with code 50001, so a rejected response follows the
            // normal non-401 route, a dialog or a direct listener call depending on
            // showErrorDialog, and never reaches onWebServiceSuccess.
            onLibServiceFailed(50001, activity.getResources().getString(R.string.response_tampered_message), response, null, null);
            return;
        }
        listener.onWebServiceSuccess(requestConfig, response);
    }
}
