package com.zalmevex.agilelabs.obtevio.utils;

/**
 * Result of a request made for a screen: the parsed reply (a GatewayResponseVO when the gateway
 * answered with an error status), or the text of a failure.
 */
public interface ResponseCallback {

    void handleResponse(Object data);

    void onFailure(String error);
}
