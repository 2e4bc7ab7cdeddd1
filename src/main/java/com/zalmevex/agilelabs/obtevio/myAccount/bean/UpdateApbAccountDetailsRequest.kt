/*
 * Request body for the APB account update, sending retailerId and apbAccountId, both nullable.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean

import com.google.gson.annotations.SerializedName

data class UpdateApbAccountDetailsRequest(
    @SerializedName("retailerId") var retailerId: String? = null,
    @SerializedName("apbAccountId") var apbAccountId: String? = null
)
