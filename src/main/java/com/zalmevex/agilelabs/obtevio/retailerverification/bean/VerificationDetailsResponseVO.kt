/*
 * Gson response wrapper for verification details: JSON keys status, result and httpStatus map to
 * nullable fields, so any missing key stays null, and it extends BaseResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import com.zalmevex.agilelabs.basedata.bean.StatusV2 as Status
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class VerificationDetailsResponseVO(
        @SerializedName("status")
        val status : Status?,
        @SerializedName("result")
        val result : VerificationDetails?,
        @SerializedName("httpStatus")
        val httpStatus : String?) : BaseResponseVO()
