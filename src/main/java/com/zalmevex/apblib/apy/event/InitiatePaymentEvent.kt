/*
 * Event that carries a payment hub response over the event bus.
 */
package com.zalmevex.apblib.apy.event

import com.zalmevex.apblib.apy.response.PaymentHubResponse

class InitiatePaymentEvent(var paymentHubResponse: PaymentHubResponse)
