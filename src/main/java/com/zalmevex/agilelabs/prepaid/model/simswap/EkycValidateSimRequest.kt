/*
 * Holds a SIM to be validated, with its number, SIM and IMSI numbers, circle code and category,
 * for Gson to map to JSON and for passing as a Parcelable.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * All fields are nullable and default to null; custCircleName has no annotation, so Gson uses its
 * field name as the key.
 */
@Parcelize
data class EkycValidateSimRequest (

		@SerializedName("msisdn")
        var msisdn: String? = null,

		@SerializedName("simNumber")
        var simNumber: String? = null,

		@SerializedName("imsiNumber")
        var imsiNumber: String? = null,

		@SerializedName("ndsCircleCode")
        var ndsCircleCode: String? = null,
		@SerializedName("simCategory")
        var simCategory: String? = null,

		var custCircleName: String? = null
): Parcelable {}
