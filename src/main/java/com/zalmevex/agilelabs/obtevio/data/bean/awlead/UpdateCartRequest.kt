/*
 * Carries the lead, quote item and cart ids for a cart update, serialized by Gson under the
 * annotated keys and parcelable between components.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.awlead

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 8)
@Parcelize
data class UpdateCartRequest(
    @SerializedName("leadId")
    var leadId: String? = null,
    @SerializedName("quoteItemId")
    var quoteItemId: String? = null,
    @SerializedName("cartId") var cartId: String? = null
) : Parcelable
