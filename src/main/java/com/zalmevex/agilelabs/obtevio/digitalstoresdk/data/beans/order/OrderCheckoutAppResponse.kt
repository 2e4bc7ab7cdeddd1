/*
 * Groups the platform order result, the payment order response and a transaction id; any part may
 * be null.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

data class OrderCheckoutAppResponse(val digitalPlatformResponse: DigitalPlatformOrderCreationResponse? = null,
                                val razorpayResponse: OrderResponse? = null,
                                val transactionId: Long? = null)
