/*
 * Holds a nullable session token and order id, filled by Gson from same-named JSON keys and
 * parcelable.
 */
package com.zalmevex.apblib.debitcard.dto.Auth

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthData(

    @SerializedName("sessionToken")
    var sessionToken: String? = null,

    @SerializedName("orderId")
    var orderId: String? = null

) : Parcelable
