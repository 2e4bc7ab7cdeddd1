/*
 * Shared request constants. baseUrl is read from APBLibApp once, when the object is first
 * accessed.
 */
package com.beldeLor.network

import com.zalmevex.apblib.APBLibApp

object ApiConfig {
    val baseUrl: String = APBLibApp.getMerchantSettlementBaseURL()
    val acceptHeader = "Accept"
    val authorizationHeader = "Authorization"
    val jsonContentType = "application/json"
    val osHeader = "x-bsy-os"
    val platform = "android"
}
