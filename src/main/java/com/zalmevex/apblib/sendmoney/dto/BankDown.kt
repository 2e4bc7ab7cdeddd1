/*
 * Groups string entries under critical and fluctuations, each starting as an empty list when built
 * in code.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class BankDown(

    @SerializedName("critical")
    var critical: ArrayList<String> = arrayListOf(),

    @SerializedName("fluctuations")
    var fluctuations: ArrayList<String> = arrayListOf()
)
