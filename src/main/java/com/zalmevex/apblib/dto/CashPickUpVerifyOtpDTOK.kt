/*
 * Mutable Gson-mapped holder for three nullable strings; a key missing from the JSON leaves that
 * field null.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

class CashPickUpVerifyOtpDTOK {
    @SerializedName("authToken")
    var authToken: String? = null

    @SerializedName("feSessionId")
    var feSessionId: String? = null

    @SerializedName("verificationToken")
    var verificationToken:String? = null
}
