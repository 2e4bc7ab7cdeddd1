/*
 * Models a JSON response listing Suraksha plans, which Gson fills through the @SerializedName
 * keys, and which is Parcelable so a parsed response can be passed between Android components. The
 * outer object holds a Data payload and a Meta status block. Data carries the headings, the button
 * text and a list of AccountType plans, and each plan may nest a Nominee and a Guardian.
 */
package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates the Parcelable code from the constructor properties, so any new
 * property must itself be Parcelable or a supported type.
 */
@Parcelize
data class SurakshaPlansDTO(
    @SerializedName("data")
    var data: Data,

    @SerializedName("meta")
    var meta: Meta
) : Parcelable {
    @Parcelize
    data class Data(
        @SerializedName("heading1")
        var heading1: String?,

        @SerializedName("heading2")
        var heading2: String?,

        @SerializedName("accountType")
        var accountType: List<AccountType>?,

        @SerializedName("buttonText")
        var buttonText: String?

    ) : Parcelable

    /**
     * Here the "data" key is read as a String, unlike the object under the same key one level up.
     * Because status is a non-null Int, Gson leaves it at 0 when the key is absent.
     */
    @Parcelize
    data class Meta(
        @SerializedName("code")
        var code: String?,

        @SerializedName("status")
        var status: Int,

        @SerializedName("description")
        var description: String?,

        @SerializedName("messageText")
        var messageText: String?,

        @SerializedName("data")
        var data: String?
    ) : Parcelable

    /**
     * Ages and priority are nullable Ints, so a missing value stays null rather than becoming 0.
     */
    @Parcelize
    data class AccountType(
        @SerializedName("id")
        var id: String?,

        @SerializedName("backendId")
        var backendId: String?,

        @SerializedName("information")
        var information: List<String>?,

        @SerializedName("price")
        var price: String?,

        @SerializedName("name")
        var name: String?,

        @SerializedName("tnc")
        var tnc: String?,

        @SerializedName("tncLink")
        var tncLink: String?,

        @SerializedName("tncSI")
        var tncSI: String?,

        @SerializedName("tncSILink")
        var tncSILink: String?,

        @SerializedName("maxAge")
        var maxAge: Int?,

        @SerializedName("minAge")
        var minAge: Int?,

        @SerializedName("priority")
        var priority: Int?,

        @SerializedName("nominee")
        var nominee: Nominee?,

        @SerializedName("guardian")
        var guardian: Guardian?


    ) : Parcelable

    /**
     * Left null when a plan's JSON has no nominee object.
     */
    @Parcelize
    data class Nominee(
        @SerializedName("nomineeName")
        var nomineeName: String?,
        @SerializedName("nomineeDateOfBirth")
        var nomineeDateOfBirth: String?,
        @SerializedName("nomineeRelationship")
        var nomineeRelationship: String?
    ) : Parcelable

    /**
     * Left null when a plan's JSON has no guardian object.
     */
    @Parcelize
    data class Guardian(
        @SerializedName("guardianName")
        var guardianName: String?,
        @SerializedName("guardianRelationship")
        var guardianRelationship: String?,
        @SerializedName("guardianDateOfBirth")
        var guardianDateOfBirth: String?
    ) : Parcelable
}
