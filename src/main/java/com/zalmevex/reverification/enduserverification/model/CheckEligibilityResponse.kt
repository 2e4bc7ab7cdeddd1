/*
 * Eligibility check response extending BaseResponseVO, with a Status and an OperatorResult that
 * both stay null when absent.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.data.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class CheckEligibilityResponse(
    @Expose
    @SerializedName("status")
    var status: Status? = null,

    @Expose
    @SerializedName("result")
    var result: OperatorResult? = null
) : BaseResponseVO()
