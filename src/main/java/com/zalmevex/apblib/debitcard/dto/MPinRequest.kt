/*
 * A parcelable request body that pairs an MPIN with the feSessionId. Gson writes each field under
 * its SerializedName key.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPinRequest(
    @SerializedName("mpin")
    var mpin: String? = null,
    @SerializedName("feSessionId")
    var feSessionId: String? = null
) : Parcelable
