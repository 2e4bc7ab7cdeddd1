/*
 * Callbacks for mPIN dialog cancellation and for biometric payment errors, with an int telling
 * which authentication failed.
 */
package com.zalmevex.apblib.payments.Callbacks;

import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;

public interface CustomerBiometricListener {
    void onMpinDialogCancel();
    void onCustomerPaymentBiometricError(InsurancePaymentResponse response, int whichAuth);
}
