/*
 * Holds a parsed charges reply. Gson fills data and meta from the matching JSON keys, and both
 * stay null when a key is absent.
 */
package com.zalmevex.apblib.debitcard

import com.zalmevex.apblib.debitcard.dto.GetCharegesData
import com.zalmevex.apblib.debitcard.dto.Meta
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class GetChargesResponse (@SerializedName("data")
                          var data: GetCharegesData? = null,
                          @SerializedName("meta")
	var meta: Meta? = null): Parcelable {

}
