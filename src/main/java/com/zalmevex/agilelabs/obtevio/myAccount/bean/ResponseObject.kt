/*
 * Fetch reply payload; without SerializedName, Gson matches the apbAccountId key by property name.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean

data class ResponseObject (
    val apbAccountId: String?= null
)
