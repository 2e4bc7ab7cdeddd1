/*
 * Holds one commission response as nullable strings that all default to null, so any field may be
 * absent.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The plugin generates the Parcelable code from the constructor properties, so new constructor
 * fields are parcelled automatically.
 */
@Parcelize
data class LapuOTFCommissionResponse(

    var transactionId: String? = null,
    var transactionDateTime: String? = null,
    var commissionBreakup: String? = null,
    var additionalTransactionId: String? = null,
    var additionalTransactionDateTime: String? = null,
    var additionalCommission: String? = null,
    var note: String? = null,
    var senderMsisdn: String? = null,
    var deviceType: String? = null,
    var headerText: String? = null

) : Parcelable
