/*
 * Models a response whose DataDTO payload holds a bene list alongside a count, a limit and an
 * add-allowed flag. Gson fills the fields from matching JSON keys. The outer class and each
 * BeneData entry are Parcelable via Parcelize, so they can travel in a Bundle.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class FetchBeneResponseDTO (): Parcelable, CommonResponseDTO<FetchBeneResponseDTO.DataDTO>(){
    /**
     * Every property has a default, so a missing key keeps it. custRequestDateTime starts as an
     * empty string and isVerified as false, where the others start as null.
     */
    @Parcelize
    class BeneData(
        @SerializedName("beneId")
        var beneId:String?=null,
        @SerializedName("customerId")
        var customerId:String?=null,
        @SerializedName("beneName")
        var beneName:String?=null,
        @SerializedName("beneAccount")
        var beneAccount:String?=null,
        @SerializedName("beneBankName")
        var beneBankName:String?=null,
        @SerializedName("beneIfscCode")
        var beneIfscCode:String?=null,
        @SerializedName("beneMobileNumber")
        var beneMobileNumber:String?=null,
        @SerializedName("custRequestDateTime")
        var custRequestDateTime:String? = "",
        @SerializedName("isVerified")
        var isVerified:Boolean=false,
        @SerializedName("beneToken")
        var beneToken: String? = null
    ):Parcelable

    /**
     * beneList, beneCount and beneLimit are nullable, while addBeneAllowed is a non-null Boolean
     * with no default.
     */
    data class DataDTO(
        @SerializedName("beneList")
        val beneList:ArrayList<BeneData>?,
        @SerializedName("beneCount")
        val beneCount:Int?,
        @SerializedName("beneLimit")
        val beneLimit:Int?,
        @SerializedName("addBeneAllowed")
        val addBeneAllowed: Boolean,
    )
}
