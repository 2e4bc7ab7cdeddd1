/*
 * A one-method contract: implementers put their setup in initialize().
 */
package com.android.postpaid_jk.inbox;

public interface BasePresenter {

    void initialize();
}
