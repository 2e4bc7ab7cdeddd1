/*
 * Receives a request's parsed response, or its failure reason and message.
 */
package com.android.postpaid_jk.plan.network;

public interface IWebServiceListener {

    public void onResponseReceived(RequestConfig requestConfig, Object response);

    public void onRequestFailed(RequestConfig requestConfig, String reason, String message);
}
