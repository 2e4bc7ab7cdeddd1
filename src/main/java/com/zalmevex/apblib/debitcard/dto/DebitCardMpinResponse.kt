package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.zalmevex.apblib.debitcard.dto.Validatemobile.Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class DebitCardMpinResponse(

    @SerializedName("data")
    @Expose
    var data: Data? = null,
    @SerializedName("meta")
    @Expose
    var meta: Validatemobile.Meta? = null
) : Parcelable
