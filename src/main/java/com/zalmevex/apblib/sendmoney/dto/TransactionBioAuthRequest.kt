/*
 * Holds a request body that Gson turns into JSON using each field's SerializedName key. The
 * transactionScope property is written under the key scope and may be null.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class TransactionBioAuthRequest(
    @SerializedName("serviceId")
    val serviceId: String,

    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("clientSecret")
    val clientSecret: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("pidBlock")
    val pidBlock: PidBlock,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("scope")
    val transactionScope: TransactionScope?
)
