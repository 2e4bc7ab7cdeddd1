/*
 * Runs one network request off the main thread and reports the outcome to a listener.
 * doInBackground takes the first ServiceRequestInfo and sends it through
 * ServerDataByPostWithNameValuePair. It copies the signature, response headers, a body hash,
 * session data and any non-200 event back onto that same object, then passes the body to the
 * object's response processor. onPostExecute logs any non-200 event and then calls the listener's
 * onSuccess or onError.
 */
package com.library.applicationcontroller.network.asyncTask;

import android.os.AsyncTask;

import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.network.ServiceRequestInfo;
import com.library.applicationcontroller.network.exceptionHandler.HttpConnectionError;

public class FetchDataFromServer extends AsyncTask<ServiceRequestInfo,Void, ServiceRequestInfo>{

    private OnwebServiceListener listener;

    public FetchDataFromServer(OnwebServiceListener listener) {
        this.listener=listener;
    }

    @Override
    protected ServiceRequestInfo doInBackground(ServiceRequestInfo... serviceRequestInfoObject) {
        // Only the first argument is used, and that same object is filled in and returned.
        ServiceRequestInfo eachServiceRequestInfo =serviceRequestInfoObject[0];
        ServerDataByPostWithNameValuePair serverDataHandler=new ServerDataByPostWithNameValuePair();
        try {
            String response = serverDataHandler.request(eachServiceRequestInfo.getUrl(),eachServiceRequestInfo.getBody(),
                    eachServiceRequestInfo.getParams(),eachServiceRequestInfo.getHeaders(),eachServiceRequestInfo.getMethodType(),eachServiceRequestInfo.getTimeout());
            eachServiceRequestInfo.setSignature(serverDataHandler.getSignature());
            eachServiceRequestInfo.setResponseHeaders(serverDataHandler.getResponseHeaders());
            // The body's String hash is stored as decimal text and may be negative.
            eachServiceRequestInfo.setResponseHash(String.valueOf(response.hashCode()));
            eachServiceRequestInfo.getResponseProcessor().processResponse(response, eachServiceRequestInfo);
        } catch (HttpConnectionError serviceExceptionObject) {
            eachServiceRequestInfo.setSuccess(false);
            eachServiceRequestInfo.setErrorCode(serviceExceptionObject.getErrorCode());
            eachServiceRequestInfo.setErrorMessage(serviceExceptionObject.getMessage());
        }finally {
            eachServiceRequestInfo.setSessionData(serverDataHandler.getSessionData());
            eachServiceRequestInfo.setNotHttpOkEvent(serverDataHandler.getNotHttpOkEvent());
        }
        return eachServiceRequestInfo;
    }
    @Override
    protected void onPostExecute(ServiceRequestInfo info) {
        super.onPostExecute(info);
        if(info.getNotHttpOkEvent()!=null)
        {
            // A failure while logging is printed and ignored, so the listener is still called.
            try {
                AppController.getInstance().logNotHttpOkEvent(info.getNotHttpOkEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // AsyncTask runs this on the main thread, so listener callbacks happen there.
        if (info.isSuccess()) {
            listener.onSuccess(info.getResponse());
        } else {
            listener.onError(info.getErrorCode(),info.getErrorMessage(),info.getResponse());
        }
    }
}
