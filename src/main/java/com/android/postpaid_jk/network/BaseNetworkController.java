/*
 * Builds web service requests, sends them through a fresh WebServicesManager per call, and turns
 * the library callbacks into calls on an IWebServiceListener. sendRequest saves the listener,
 * RequestConfig and URL that the callbacks later read. It then routes by method and body type: GET
 * with or without query parameters, POST as form parameters, or POST as a JSON body passed through
 * NativeEncryptionUtils.encryptToBase64 before sending. Failures first re-check connectivity on a
 * background thread, then pick a message by status code and request URL. Depending on showDialog,
 * they report through a dialog or straight to the listener. Successes go to the listener without
 * further checks.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreErrorUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.ILibServiceListener;
import com.library.applicationcontroller.network.LogUtils;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.WebServicesManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this class is used to create and send a webservice request and parse the response
 */
public abstract class BaseNetworkController<T> implements ILibServiceListener {

    private IWebServiceListener listener;
    protected Activity activity;
    private String requestUrl;
    /**
     * When false, offline and non-401 failures skip their dialogs and reach the listener at once;
     * 401 responses always show a dialog.
     */
    protected boolean showDialog = true;
    protected int errorCode = 0;
    /**
     * Holds the readable JSON of the last body sent by sendPost, before encoding;
     * sendPostWithParams leaves it unchanged.
     */
    protected String requestBody;
    private RequestConfig requestConfig;
    protected MySharedPrefs sharedPrefs;


    /**
     * Serialises with Gson and reparses into a JSONObject. It returns null whenever the JSON text
     * is not an object, for example a List, which Gson writes as an array like "[1,2]"; sendPost
     * then sends an empty body.
     */
    private JSONObject toJsonObject(Object object) {
        Gson gson = new Gson();
        String objString = gson.toJson(object);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(objString);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    protected abstract int getConnectTimeout();

    protected abstract int getReadTimeout();

    protected abstract HashMap getHeaders(String urlConfig);

    /**
     * Hides the progress dialog itself, because onLibServiceFailed only hides it on the connected
     * branch. Either way the listener receives the code string "1201" with the no-internet text;
     * with showDialog on, this waits until the dialog is dismissed.
     */
    private void showNoNetworkDialog() {
        CoreProgressDialogUtils.hideProgressDialog(activity);
        if (showDialog) {
            CoreDialogUtils.showDialogWithListener(activity, 0, activity.getResources().getString(R.string.no_internet_message), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    listener.onWebServiceFailed(requestConfig, String.valueOf(1201), activity.getResources().getString(R.string.no_internet_message));
                }
            });
        } else {
            listener.onWebServiceFailed(requestConfig, String.valueOf(1201), activity.getResources().getString(R.string.no_internet_message));
        }

    }

    /**
     * Other method types send nothing. A GET body that is not a HashMap is ignored. A POST HashMap
     * becomes form parameters, and any other POST body, including a JSONObject, goes through
     * sendPost.
     */
    public void sendRequest(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String urlConfig, Object reqBody, IWebServiceListener listener, Class model) {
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
                    sendPostWithParams((HashMap) reqBody, urlConfig, model);
                } else {
                    sendPost(reqBody, urlConfig, model);
                }
                break;
        }

    }


    public void sendGet(String urlConfig, Class model) {

        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        webServicesManager.sendGetRequest(this, urlConfig, getHeaders(urlConfig), null, new ProcessResponseVO(activity), model);
    }

    public void sendGetWithParams(String urlConfig, Class model, HashMap paramsMap) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        webServicesManager.sendGetRequest(this, urlConfig, getHeaders(urlConfig), paramsMap, new ProcessResponseVO(activity), model);


    }

    /**
     * A JSONObject is used as is; anything else goes through toJsonObject. The readable text is
     * stored and logged before encoding, so the field keeps the plain form while the Base64 result
     * is what is sent. If conversion yields null, the request still goes out, with an empty body.
     */
    public void sendPost(Object requestBody, String urlConfig, Class model) {

        JSONObject jsonObject;
        if (requestBody instanceof JSONObject) {
            jsonObject = (JSONObject) requestBody;
        } else {
            jsonObject = toJsonObject(requestBody);
        }

        String finalRequestBody;
        if (jsonObject != null) {
            this.requestBody = jsonObject.toString();
            LogUtils.debug("AndroidUtils", "Readable Request: " + this.requestBody);
            finalRequestBody = NativeEncryptionUtils.encryptToBase64(activity, this.requestBody, NativeEncryptionUtils.APP_NAME.ECAF);
        } else {
            finalRequestBody = "";
        }

        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        webServicesManager.sendPostRequest(this, urlConfig, getHeaders(urlConfig), finalRequestBody, new ProcessResponseVO(activity), model, null);
    }

    /**
     * Parameters go out as a form request without encoding, and the requestBody field is not
     * updated.
     */
    public void sendPostWithParams(HashMap paramsMap, String urlConfig, Class model) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        webServicesManager.sendPostParamsRequest(this, urlConfig, getHeaders(urlConfig), paramsMap, new ProcessResponseVO(activity), model);
    }

    @Override
    public void onLibServiceFailed(final int errorCode, final String message, Object layoutListener, Object layRequestId, Throwable t) {

        // The connectivity check runs in doInBackground, off the main thread, and its result is
        // handled in onPostExecute on the main thread, where dialogs can be shown. A failure
        // therefore reaches the listener only after this task completes.
        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                return CoreAppUtils.checkInternet(activity);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                boolean isNetworkConnected = result;
                if (isNetworkConnected) {
                    CoreProgressDialogUtils.hideProgressDialog(activity);

                    if (401 == errorCode) {
                        // URLs are compared as whole strings against ServerConfig.appBaseUrl plus
                        // a path. A request to the same path with a query string or a different
                        // base therefore falls to the session-expired branch. The token and OTP
                        // cases only show their own message before reporting the failure.
                        if ((ServerConfig.appBaseUrl + "/getToken").equals(requestUrl) || (ServerConfig.appBaseUrl + "/getToken_v1").equals(requestUrl)) {

                            CoreDialogUtils.showMessageWithListener(activity, activity.getResources().getString(R.string.token_unauthorized_message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                                }
                            });

                        } else if ((ServerConfig.appBaseUrl + "/client/aadhaar/otp").equals(requestUrl)) {
                            CoreDialogUtils.showMessageWithListener(activity, activity.getResources().getString(R.string.otp_unauthorized_message), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                                }
                            });
                        } else {
                            // In the general 401 case the listener is told first. Then the
                            // app-level callback, if one is set, receives 401 with a Bundle
                            // holding the server message under "message".
                            CoreDialogUtils.showMessageWithListener(activity, activity.getResources().getString(R.string.session_expired_message), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), message);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("message", message);

                                    if (MyApplication.getInstance().getCallBack() != null) {
                                        MyApplication.getInstance().getCallBack().bundleData(401, bundle);
                                    }


                                }
                            });
                        }
                    } else {

                        // Unlike the 401 branches, the listener here gets the message mapped by
                        // CoreErrorUtils rather than the raw server text, with or without the
                        // dialog.
                        final String errorMessage = CoreErrorUtils.getErrorMessage(activity, errorCode, message);


                        if (showDialog) {

                            CoreDialogUtils.showMessageWithListener(activity, errorMessage, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), errorMessage);
                                }
                            });
                        } else {
                            listener.onWebServiceFailed(requestConfig, String.valueOf(errorCode), errorMessage);
                        }

                    }
                } else {
                    showNoNetworkDialog();
                }
            }
        };
        asyncTask.execute();

    }

    @Override
    public void onLibServiceSuccess(int statusCode, Object response) {

        // The cast throws ClassCastException for a response that is not a BaseResponseBean, so the
        // listener is called only for that type; no signature check is made.
        BaseResponseBean baseResponseBean = (BaseResponseBean) response;
        listener.onWebServiceSuccess(requestConfig, response);

    }


}
