/*
 * Models a recharge pack listing read from JSON with Gson. The payload holds groups of packs, each
 * tagged with operator, circle and category aliases. Each group lists its packs with amount,
 * talktime, validity, description and priority. The group and pack classes are Parcelable, so they
 * can be put into a Bundle or Intent.
 */
package com.zalmevex.apblib.recharge.dto

import android.os.Parcelable
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class PackResultsDTO: CommonResponseDTO<PackResultsDTO.DataDTO>(), Parcelable {

    /**
     * Payload carried by the common response wrapper; both fields default to null, so keys missing
     * from the JSON stay null.
     */
    data class DataDTO(

        @SerializedName("packs")
        var packs: ArrayList<Packs>? = null,

        @SerializedName("paymentChannel")
        var paymentChannel: String? = null
    )

    @Parcelize
    class Packs(

        @SerializedName("operatorAlias")
        var operatorAlias: String? = null,

        @SerializedName("circleAlias")
        var circleAlias: String? = null,

        @SerializedName("operatorCategory")
        var operatorCategory: String? = null,

        @SerializedName("packCategoryName")
        var packCategoryName: String? = null,

        @SerializedName("packCategoryAlias")
        var packCategoryAlias: String? = null,

        @SerializedName("pack")
        var pack: ArrayList<Pack>? = null
        ): Parcelable

    /**
     * Every field is nullable and defaults to null, so a missing amount, priority or packId reads
     * as null rather than 0.
     */
    @Parcelize
    class Pack(

        @SerializedName("amount")
        var amount: Int? = null,

        @SerializedName("talktime")
        var talktime: String? = null,

        @SerializedName("validity")
        var validity: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("priority")
        var priority: Int? = null,

        @SerializedName("packId")
        var packId: Int? = null

    ): Parcelable
}
