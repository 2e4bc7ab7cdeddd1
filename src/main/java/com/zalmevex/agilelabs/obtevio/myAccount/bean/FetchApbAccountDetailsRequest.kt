/*
 * Gson request body carrying the retailer ID for an APB account fetch.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean

import com.google.gson.annotations.SerializedName

data class FetchApbAccountDetailsRequest (
    @SerializedName("retailerId") var retailerId : String? = null

        )
