// Stand-in for the Razorpay checkout (its served AAR is empty): no payment gateway; open() reports the payment as not made.
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 1;
    public static final int PAYMENT_CANCELED = 2;

    private String keyId;

    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * Hands the result to the activity's payment listener: unpaid, since no gateway is present.
     */
    public void open(Activity activity, JSONObject options) {
        String message = keyId == null ? "Payment key missing" : "Payment gateway not available";
        if (activity instanceof PaymentResultWithDataListener) {
            ((PaymentResultWithDataListener) activity).onPaymentError(NETWORK_ERROR, message, new PaymentData());
        } else if (activity instanceof PaymentResultListener) {
            ((PaymentResultListener) activity).onPaymentError(NETWORK_ERROR, message);
        }
    }
}
