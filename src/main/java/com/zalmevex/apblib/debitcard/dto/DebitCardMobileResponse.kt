package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.zalmevex.apblib.debitcard.dto.Validatemobile.Datas
import com.zalmevex.apblib.debitcard.dto.Validatemobile.Metas
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The validate-customer reply: data and meta are Validatemobile's Datas and Metas, as in ValidateData.
 */
@Parcelize
data class DebitCardMobileResponse(

    @SerializedName("data")
    var data: @RawValue Datas? = null,
    @SerializedName("meta")
    var meta: @RawValue Metas? = null
):Parcelable
