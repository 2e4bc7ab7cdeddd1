/*
 * Pairs the nominee payload with its metadata, matching the JSON "data" and "meta" objects Gson
 * fills.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NomineeStoreDTO(
		@SerializedName("data") var data: NomineeData,
		@SerializedName("meta") var meta: NomineeMeta
) : Parcelable {

}
