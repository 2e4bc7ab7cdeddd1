/*
 * Names an interaction ID, the type of the image to compare, and the type and transaction ID of
 * the image it is compared with.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Each field defaults to null, and Gson leaves null fields out of the JSON unless set to serialize
 * nulls.
 */
@Parcelize
data class FaceMatchRequest (

		@SerializedName("interactionId")
        var interactionId: String? = null,

		@SerializedName("compareImageType")
        var compareImageType: String? = null,

		@SerializedName("compareWithImageType")
        var compareWithImageType: String? = null,

		@SerializedName("compareWithImageTxnId")
        var compareWithImageTxnId: String? = null
): Parcelable {}
