/*
 * Outcome callbacks for a customer payment. Error, success and failure each receive the
 * InsurancePaymentResponse; DialogRetailerMpin implements them.
 */
package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

public interface CustomerPaymentListener {
    void onCustomerPaymentError(InsurancePaymentResponse response);
    void onCustomerPaymentSuccess(InsurancePaymentResponse response);
    void onCustomerPaymentFailed(InsurancePaymentResponse response);
}
