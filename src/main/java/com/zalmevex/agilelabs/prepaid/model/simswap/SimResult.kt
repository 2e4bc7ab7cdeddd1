/*
 * Describes a SIM lookup result read from JSON, nesting PopUpMessages and an
 * EkycValidateSimResponse; isFieldEditable arrives as a string, so callers compare its text rather
 * than a boolean.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimResult (

	@SerializedName("value") var value : String? = null,
	@SerializedName("cafNumber") var cafNumber : String? = null,
	@SerializedName("productType") var productType : String? = null,
	@SerializedName("isFieldEditable") var isFieldEditable : String? = null,
	@SerializedName("popUpMessages") var popUpMessages : PopUpMessages? = null,
	@SerializedName("ekycSimResponse") var ekycSimResponse : EkycValidateSimResponse? = null
) : Parcelable
