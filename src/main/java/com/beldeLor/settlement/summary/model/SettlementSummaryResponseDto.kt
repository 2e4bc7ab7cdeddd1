/*
 * Gson-mapped settlement summary response in which every amount arrives as a string rather than a
 * number. Each property has a private setter, so outside code can only read it, while Gson fills
 * the backing fields by reflection.
 */
package com.beldeLor.settlement.summary.model

import com.google.gson.annotations.SerializedName

class SettlementSummaryResponseDto {
    @SerializedName("currentBalance")
    var currentBalance: String? = null
        private set

    @SerializedName("amountInProgress")
    var amountInProgress: String? = null
        private set

    @SerializedName("holdAmt")
    var holdAmt: String? = null
        private set

    @SerializedName("soundBoxRentalDeducted")
    var soundBoxRentalDeducted: String? = null
        private set

    @SerializedName("totalSales")
    var totalSales: String? = null
        private set

    @SerializedName("totalSettlement")
    var totalSettlement: String? = null
        private set

    @SerializedName("yesterdaysSettlementAmt")
    var yesterdaysSettlementAmt: String? = null
        private set

    @SerializedName("settlementText")
    var settlementText: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("soundBoxRentalDue")
    var soundBoxRentalDue: String? = null
        private set

    /**
     * A nullable Boolean keeps a missing key (null) apart from an explicit false, so callers must
     * handle three cases.
     */
    @SerializedName("settlementAllowed")
    var settlementAllowed: Boolean? = null
        private set

    @SerializedName("showSettleNow")
    var showSettleNow: Boolean? = null
        private set

    /**
     * Unlike the other flags this one is non-null and starts as false, so a response without the
     * key reads as false rather than null.
     */
    @SerializedName("hasSoundBox")
    var hasSoundBox: Boolean = false
        private set
}
