package com.zalmevex.agilelabs.obtevio.utils;

/**
 * Result of an eCAF request sent through RetrofitBaseNetworkController, tagged with the request it
 * answers.
 */
public interface IWebServiceListener {

    void onServiceResponse(EcafRequestConfig ecafRequestConfig, Object response);

    void onServiceError(EcafRequestConfig ecafRequestConfig, int errorCode, String message, Object response);
}
