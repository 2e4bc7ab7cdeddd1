/*
 * Response wrapper holding the Validatemobile Datas and Metas shapes that DebitCardMobileResponse
 * also uses.
 */
package com.zalmevex.apblib.debitcard.dto

import android.os.Parcelable
import com.zalmevex.apblib.debitcard.dto.Validatemobile.Datas
import com.zalmevex.apblib.debitcard.dto.Validatemobile.Metas
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class DebitCardMpinResponse(

    @SerializedName("data")
    @Expose
    var data: @RawValue Datas? = null,
    @SerializedName("meta")
    @Expose
    var meta: @RawValue Metas? = null
) : Parcelable
