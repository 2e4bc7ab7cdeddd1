/*
 * Parcelable status holding a code and message, both mapped by Gson and null by default.
 */
package com.zalmevex.reverification.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Status(
    @SerializedName("code")
    @Expose
    var code: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null
) : Parcelable {
    /**
     * A case-insensitive match on "200" gives 200; any other code, including null, gives 400.
     */
    val statusCodeForChucker: Int
        get() = if (this.code.equals("200", true)) 200 else 400
}
