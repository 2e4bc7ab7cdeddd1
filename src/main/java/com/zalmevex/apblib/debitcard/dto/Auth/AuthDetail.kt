/*
 * Pairs auth data with its meta block; Gson fills both from the "data" and "meta" keys.
 */
package com.zalmevex.apblib.debitcard.dto.Auth

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthDetail(

    @SerializedName("data")
    var data: AuthData? = null,

    @SerializedName("meta")
    var meta: AuthMeta? = null

) : Parcelable
