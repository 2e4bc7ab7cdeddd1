/*
 * Carries a verification response as string fields and one Boolean flag, each optional and
 * defaulting to null.
 */
package com.zalmevex.reverification.enduserverification.model.kycverification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyMsisdnCOCPResponse(
    val companyName: String? = null,
    val custCircleCode:String? = null,
    val customerName: String? = null,
    val srNumber: String? = null,
    val simNumber: String? = null,

    val poiType: String? = null,
    val poiNumber: String? = null,
    val poaType: String? = null,
    val poaNumber: String? = null,
    val email: String? = null,
    val isUpcExpired: Boolean? = null,


    ) : Parcelable
