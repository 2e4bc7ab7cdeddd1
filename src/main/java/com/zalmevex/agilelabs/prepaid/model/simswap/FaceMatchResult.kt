/*
 * Carries a face-match outcome that Gson reads from matching JSON keys; Parcelize lets it travel
 * in a Bundle or Intent.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceMatchResult (

	@SerializedName("imageType") var imageType : String? = null,
	@SerializedName("status") var status : String? = null,
	@SerializedName("faceAuthMessage") var faceAuthMessage : String? = null
) : Parcelable
