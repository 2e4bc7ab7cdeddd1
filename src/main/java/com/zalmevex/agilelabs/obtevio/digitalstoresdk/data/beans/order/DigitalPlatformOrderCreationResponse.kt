/*
 * Holds the order id the digital platform returns, or null when the id is absent.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

data class DigitalPlatformOrderCreationResponse(val orderId:String? = null)
