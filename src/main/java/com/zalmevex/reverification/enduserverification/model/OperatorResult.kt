/*
 * Gson-mapped result carrying an msisdn, its SubscriberDetails, an eligibility flag and a message.
 */
package com.zalmevex.reverification.enduserverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property isIsEligible reads JSON key isEligible and starts as false rather than null when absent
 * at construction.
 */
data class OperatorResult(
    @Expose @SerializedName("msisdn") var msisdn: String? = null,
    @Expose @SerializedName("details") var details: SubscriberDetails? = null,
    @Expose @SerializedName("isEligible") var isIsEligible: Boolean? = false,
    @Expose @SerializedName("responseMessage") var responseMessage: String? = null
)
