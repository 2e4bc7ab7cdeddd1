/*
 * Parcelable holder for request/response data, a repush result, status and a settable kycMode;
 * every field defaults to null.
 */
package com.zalmevex.reverification.enduserverification.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepushResponseData(
    val genericReqResData: GenericReqResData? = null,
    val result: ResultRepush? = null,
    val status: Status? = null,
    var kycMode: String? = null
) : Parcelable
