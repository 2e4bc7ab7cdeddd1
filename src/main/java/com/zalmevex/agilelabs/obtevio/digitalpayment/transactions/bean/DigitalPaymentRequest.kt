/*
 * Request body serialized with Gson, where each property goes out under its @SerializedName key.
 * Only totalAmountToBePaid, retailerMsisdn and circleId have no default, so callers must pass them
 * explicitly, even if the value is null.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DigitalPaymentRequest(
    @SerializedName("lapuTransactions") @Expose var lapuTransactions: List<String>? = null,
    @SerializedName("mcashTransactions") @Expose var mcashTransactions: List<String>? = null,
    @SerializedName("transaction_to_be_collected") @Expose var transactions: Map<String,List<String>>? = null,
    @SerializedName("totalAmountToBePaid") @Expose var totalAmountToBePaid: Float?,
    @SerializedName("retailerMsisdn") @Expose var retailerMsisdn: String?,
    @SerializedName("circle_id") @Expose var circleId: String?,
    @SerializedName("version") @Expose var version: String? = null,
)
