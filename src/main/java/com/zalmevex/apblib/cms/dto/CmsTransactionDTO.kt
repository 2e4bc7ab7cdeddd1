/*
 * Gson-mapped holder of a session id, a merchant name, an msisdn and a fromDate to toDate range,
 * all kept as strings.
 */
package com.zalmevex.apblib.cms.dto

import com.google.gson.annotations.SerializedName

class CmsTransactionDTO {
    @SerializedName("feSessionId")
    var feSessionId: String? = null
    @SerializedName("fromDate")
    var fromDate: String? = null
    @SerializedName("merchantName")
    var merchantName: String? = null
    @SerializedName("msisdn")
    var msisdn: String? = null
    @SerializedName("toDate")
    var toDate: String? = null
}
