/*
 * Status block of a bank-status reply; each field defaults to null, so a missing key stays null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class BankMeta(
    @SerializedName("code")
    val code:String?=null,
    @SerializedName("description")
    val description:String?=null,
    @SerializedName("status")
    val status:Int?=null

)
