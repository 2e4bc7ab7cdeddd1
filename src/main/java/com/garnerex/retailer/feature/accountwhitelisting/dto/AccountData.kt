/*
 * Wraps a payload holding the add-account total and available limits, a message and a list of
 * accounts, each parsed by Gson into Account.
 */
package com.garnerex.retailer.feature.accountwhitelisting.dto

import com.google.gson.annotations.SerializedName

data class AccountData(

    @field:SerializedName("addAccountTotalLimit")
    val addAccountTotalLimit: Int,

    @field:SerializedName("addAccountAvailableLimit")
    val addAccountAvailableLimit: Int,

    @field:SerializedName("feMessage")
    val feMessage: String,

    @field:SerializedName("accounts")
    val accounts: List<Account>
)
