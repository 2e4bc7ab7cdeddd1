/*
 * Holds a change-order provision call as a Gson request body, with each field sent under a JSON
 * key equal to its own name.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder

import com.google.gson.annotations.SerializedName

/**
 * Only rtnVerified may be null, and Gson drops null fields from its output unless its builder
 * enables serializeNulls.
 */
data class ChangeOrderProvisionRequest(
    @SerializedName("circle")
    val circle: String,
    @SerializedName("customerAccountId")
    val customerAccountId: String,
    @SerializedName("lapuNumber")
    val lapuNumber: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("orderExecutionId")
    val orderExecutionId: String,
    @SerializedName("subscriberId")
    val subscriberId: String,
    @SerializedName("totalUpfrontDeduction")
    val totalUpfrontDeduction: Float,
    @SerializedName("rtnVerified")
    val rtnVerified: Boolean?
)
