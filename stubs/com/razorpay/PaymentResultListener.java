// Stand-in for the Razorpay checkout's result callback (served AAR is empty).
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
