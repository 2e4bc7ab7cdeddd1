/*
 * Callback that receives the message from a successful or failed MPIN check.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.mpin;

public interface MPINVerificationListener {
    void onSuccess(String message);

    void onError(String message);
}
