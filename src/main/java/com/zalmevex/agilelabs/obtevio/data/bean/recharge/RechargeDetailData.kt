/*
 * Bundles one recharge's customer number, amount, commission and transaction id as a Parcelable,
 * with amounts kept as nullable strings.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.recharge

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RechargeDetailData(

    var customerMobileNumber: String? = null,

    var rechargeAmount: String? = null,

    var commissionAmount: String? = null,

    var txnId: String? = null

) : Parcelable
