package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Meta reuses Validatemobile.Meta, while data uses DataMobile rather than Validatemobile.Data.
 */
@Parcelize
data class DebitCardMobileResponse(

    @SerializedName("data")
    var data: DataMobile? = null,
    @SerializedName("meta")
    var meta: Validatemobile.Meta? = null
):Parcelable
