/*
 * Gson-mapped reply to a network circle check, built on BaseResponseVO.
 */
package com.zalmevex.agilelabs.basedata.bean

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Both fields are nullable, so check each before use.
 */
data class CheckNetworkCircleResponse(@SerializedName("status") val status: StatusV2? = null,
                                      @SerializedName("result") val result: NetworkCircleResult? = null
) : BaseResponseVO()
