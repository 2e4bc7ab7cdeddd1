/*
 * Holds a nominee reply's status block, filled by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "data" maps to metaData; messageText and metaData may be null.
 */
@Parcelize
data class NomineeMeta(
		@SerializedName("code") var code: String,
		@SerializedName("status") var status: Int,
		@SerializedName("description") var description: String,
		@SerializedName("messageText") var messageText: String?,
		@SerializedName("data") var metaData: Parcelable?
): Parcelable
