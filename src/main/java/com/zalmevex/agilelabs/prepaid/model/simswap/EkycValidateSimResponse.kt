/*
 * Holds a number and its validation flag, which is typed as a nullable String rather than a
 * Boolean.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class EkycValidateSimResponse (

		@SerializedName("msisdn")
        var msisdn: String? = null,
		@SerializedName("isValidated")
        var isValidated: String? = null

): Parcelable {}
