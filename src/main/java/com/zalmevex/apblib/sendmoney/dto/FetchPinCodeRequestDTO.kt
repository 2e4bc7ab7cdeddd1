/*
 * Gson request body holding one nullable pincode under the "pincode" key.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class FetchPinCodeRequestDTO(
    @SerializedName("pincode")
    var pincode: String?
)
