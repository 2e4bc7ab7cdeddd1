// Stand-in for the Razorpay checkout's payment result data (served AAR is empty): carries nothing.
package com.razorpay;

public class PaymentData {
}
