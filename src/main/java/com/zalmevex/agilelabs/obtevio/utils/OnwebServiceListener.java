package com.zalmevex.agilelabs.obtevio.utils;

/**
 * Result of a request sent through the shell's network controllers (BaseNetworkTask,
 * BaseAadhaarNetworkTask): the parsed response, or an error code or message.
 */
public interface OnwebServiceListener<T> {

    void onSuccess(T response);

    void onFailure(String errorMessage);
}
