package com.android.postpaid_jk.tnc;

/**
 * Receives the terms-and-conditions text once it is loaded.
 */
public interface TncInterface {
    void onTncLoaded(String content);
}
