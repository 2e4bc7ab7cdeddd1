/*
 * Request body carrying msisdn, type and productType, each defaulting to an empty string.
 */
package com.zalmevex.reverification.model

data class ReconnectJourneyRequest(var msisdn: String? = "",var type:String? = "",var productType:String?="")
