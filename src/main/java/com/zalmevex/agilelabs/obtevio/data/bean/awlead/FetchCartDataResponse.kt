/*
 * Holds lead, quote item, cart and customer identifiers; without @SerializedName, Gson takes keys
 * from property names.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.awlead

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FetchCartDataResponse(
    var leadId: String? = null,

    var quoteItemId: String? = null,

    var cartId: String? = null,

    var customerNumber : String? = null
) : Parcelable
