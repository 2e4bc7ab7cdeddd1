/*
 * Parcelable request pairing a nullable MSISDN and SIM number, passable between Android
 * components.
 */
package com.zalmevex.reverification.enduserverification.model.kycverification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyMsisdnCOCPRequest(
    val msisdn: String?,
    val simNumber: String?
):Parcelable
