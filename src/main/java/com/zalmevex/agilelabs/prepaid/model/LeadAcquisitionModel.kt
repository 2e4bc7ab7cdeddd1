/*
 * Nullable lead and cart identifiers; @Parcelize generates the Parcelable code, so instances can
 * be put into Intents and Bundles.
 */
package com.zalmevex.agilelabs.prepaid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadAcquisitionModel(
    var leadId:String?=null,
    var quoteItemId: String? = null,
    var cartId: String? = null,
    var source: String? = null,
    var customerNumber: String? =null

):Parcelable
