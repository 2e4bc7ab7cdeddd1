package com.zalmevex.agilelabs.obtevio.digitalpayment.listener

import com.razorpay.PaymentData

/**
 * Interface to used when the payment status is failed or success
 * Inside activity or fragment this listener should be implemented to handle the successful or failed callbacks
 * **/
interface PaymentListener {

    /**
     * Callback when payment is successfull
     * **/
    fun onPaymentSuccessfull(razorpayPaymentId: String, paymentData: PaymentData)

    /**
     * Callback when payment is failed
     * **/
    fun onPaymentFail(code: Int, description: String, paymentData: PaymentData)

}
