/*
 * Sends GET and POST requests through a new WebServicesManager per call and passes the results
 * back to an IWebServiceListener. Responses are parsed by a FormProcessResponseVO built from the
 * activity and the current RequestConfig. sendRequest stores the listener, config and URL, then
 * sends only if a synchronous connectivity check passes; otherwise it shows the no-network dialog
 * and nothing is sent. JSON POST bodies are encoded with NativeEncryptionUtils only when the
 * subclass's isEncryptionEnabled returns true. Failures are checked for connectivity again and
 * split into offline, 401 and other errors.
 */
package com.android.postpaid_jk.network;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.BaseResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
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

public abstract class BaseOrionNetworkController<T> implements ILibServiceListener {

    private IWebServiceListener listener;
    protected Activity activity;
    private String requestUrl;
    /**
     * Whether to show Dialogs on the onLibServiceFailed method
     */
    protected boolean showDialog = true;
    protected int errorCode = 0;
    protected String requestBody;
    protected MySharedPrefs sharedPrefs;

    private RequestConfig requestConfig;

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

    /**
     * Used to create the headers
     */
    protected abstract HashMap getHeaders(String urlConfig);

    /**
     * Package-private, so only subclasses in this package can implement it; sendPost reads it once
     * per call to choose between the encoded and plain body.
     */
    abstract boolean isEncryptionEnabled();

    /**
     * Unlike the connected failure branch, this does not hide the progress dialog; the listener
     * gets the code string "1201" only after the dialog is dismissed.
     */
    private void showNoNetworkDialog() {
        CoreDialogUtils.showDialogWithListener(activity, 0, activity.getResources().getString(R.string.no_internet_message), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                listener.onWebServiceFailed(requestConfig, String.valueOf(1201), activity.getResources().getString(R.string.no_internet_message));
            }
        });
    }

    public void sendRequest(RequestConfig requestConfig, WebServiceConnector.MethodType methodType, String urlConfig, Object reqBody, IWebServiceListener listener, Class model) {
        this.listener = listener;
        this.requestConfig = requestConfig;
        requestUrl = urlConfig;

        if (CoreAppUtils.checkInternet(activity)) {
            // For GET a non-HashMap body is ignored. For POST a HashMap goes out as form
            // parameters, while any other body goes to sendPost; method types other than these two
            // send nothing.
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
        } else {
            showNoNetworkDialog();
        }

    }


    public void sendGet(String urlConfig, Class model) {

        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        // The parser receives the requestConfig field as it stands. A send method called directly
        // therefore uses the config saved by the last sendRequest, or null if there was none.
        webServicesManager.sendGetRequest(this, urlConfig, getHeaders(urlConfig), null, new FormProcessResponseVO(activity, requestConfig), model);
    }

    public void sendGetWithParams(String urlConfig, Class model, HashMap paramsMap) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());
        webServicesManager.sendGetRequest(this, urlConfig, getHeaders(urlConfig), paramsMap, new FormProcessResponseVO(activity, requestConfig), model);


    }

    /**
     * Conversion follows toJsonObject: a JSONObject is used as is, other objects go through Gson,
     * and a value whose JSON is not an object yields null and an empty body. The readable text is
     * also handed to sendPostRequest as its last argument, even when the encoded form is what is
     * sent.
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
            if (isEncryptionEnabled()) {
                finalRequestBody = NativeEncryptionUtils.encryptToBase64(activity, this.requestBody, NativeEncryptionUtils.APP_NAME.ECAF);
            } else {
                finalRequestBody = this.requestBody;
            }
        } else {
            finalRequestBody = "";
        }
        // Logged after the choice, so this shows either the Base64 text or the same plain JSON
        // logged above.
        LogUtils.debug("AndroidUtils", "finalRequestBody: " + finalRequestBody);
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        webServicesManager.sendPostRequest(this, urlConfig, getHeaders(urlConfig), finalRequestBody, new FormProcessResponseVO(activity, requestConfig), model, this.requestBody);
    }

    public void sendPostWithParams(HashMap paramsMap, String urlConfig, Class model) {
        WebServicesManager webServicesManager = new WebServicesManager();
        webServicesManager.setConnectTimeout(getConnectTimeout());
        webServicesManager.setReadTimeout(getReadTimeout());

        webServicesManager.sendPostParamsRequest(this, urlConfig, getHeaders(urlConfig), paramsMap, new FormProcessResponseVO(activity, requestConfig), model);
    }

    @Override
    public void onLibServiceFailed(final int errorCode, final String message, Object layoutListener, Object layRequestId, Throwable t) {

        if (CoreAppUtils.checkInternet(activity)) {
            CoreProgressDialogUtils.hideProgressDialog(activity);
            // For 401 only the session-expired message is shown. Its click handler is empty, so
            // the listener gets no callback for this case, whatever showDialog is.
            if (401 == errorCode) {
                CoreDialogUtils.showMessageWithListener(activity, activity.getResources().getString(R.string.session_expired_message), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
            } else {

                // With showDialog off, the raw server message goes straight to the listener. With
                // it on, the dialog shows the CoreErrorUtils text, but the listener still receives
                // the raw message after the click.
                if (!showDialog) {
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

        // Casting to BaseResponseBean throws ClassCastException for any other type before the
        // listener is reached; no signature check is made.
        BaseResponseBean baseResponseBean = (BaseResponseBean) response;
        listener.onWebServiceSuccess(requestConfig, response);

    }


}
