/*
 * Message and status strings used by both APB account responses, each nullable.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean

import com.google.gson.annotations.SerializedName

data class Status (

    @SerializedName("message") var message : String? = null,
    @SerializedName("status"  ) var status  : String? = null

)
