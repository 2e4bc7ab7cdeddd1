package com.zalmevex.agilelabs.prepaid.network;

/**
 * Callback of one prepaid web-service call: the parsed response, or the failure message.
 * The task hands it the service URL before it sends the request.
 */
public abstract class OnwebServiceListener<T> {

    private String errorMessage;

    public abstract void onSuccess(T response);

    public abstract void onFailure(String errorMessage);

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
