/*
 * Insurance payment results: success for a customer or a retailer payment, or an error carrying
 * the response.
 */
package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

public interface InsurancePaymentCallBack {
    void onCustomerPaymentSuccess();
    void onRetailerPaymentSuccess();
    void onPaymentError(InsurancePaymentResponse response);
}
