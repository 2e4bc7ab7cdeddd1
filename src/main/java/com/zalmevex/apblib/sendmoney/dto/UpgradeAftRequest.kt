package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

/**
 * Request model for upgrading a customer to AFT.
 *
 * Sends SBA flags, account statuses, customerId and feSessionId.
 */
data class UpgradeAftRequest(
    @SerializedName("sbaAccountStatus")
    val sbaAccountStatus: String?,

    @SerializedName("sbaCustomer")
    val sbaCustomer: Boolean,

    @SerializedName("feSessionId")
    val feSessionId: String,

    @SerializedName("customerId")
    val customerId: String,

    @SerializedName("curAccountStatus")
    val curAccountStatus: String?,

    @SerializedName("sbaDataSynced")
    val sbaDataSynced: Boolean
)
