/*
 * Gson-mapped holder for the latest settlement's TxnDetails; stays null when
 * "lastSettlementDetails" is missing.
 */
package com.beldeLor.settlement.summary.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LastSettlementDetailsDto : Serializable {
    @SerializedName("lastSettlementDetails")
    var lastSettlementDetails: TxnDetails? = null
        private set
}
