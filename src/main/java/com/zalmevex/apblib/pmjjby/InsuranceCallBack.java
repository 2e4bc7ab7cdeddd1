/*
 * Lets a payment screen report a payment's success or failure and ask whether paying is allowed.
 */
package com.zalmevex.apblib.pmjjby;

import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;

public interface InsuranceCallBack {

    void onPaymentSuccess(APBPaymentResponse response);

    void onPaymentError(APBPaymentResponse response);

    boolean isPaymentAllowed();
}
