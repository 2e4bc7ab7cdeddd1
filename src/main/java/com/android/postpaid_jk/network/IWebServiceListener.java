/*
 * Receives a request's outcome: the response bean on success, or an error title and message on
 * failure.
 */
package com.android.postpaid_jk.network;

public interface IWebServiceListener {
    void onWebServiceSuccess(RequestConfig requestConfig, Object responseBean);

    void onWebServiceFailed(RequestConfig requestConfig, String errorTitle, String errorMsg);
}
