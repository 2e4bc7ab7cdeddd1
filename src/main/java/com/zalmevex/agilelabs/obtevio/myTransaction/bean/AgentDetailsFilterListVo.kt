/*
 * A Gson-mapped response that carries an HTTP status, a StatusNew status and a list of agent
 * entries under "responseObject".
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class AgentDetailsFilterListVo(
    @SerializedName("httpStatus") var httpStatus: Int?,
    @SerializedName("status") var status: StatusNew? = null,
    @SerializedName("responseObject") val responseObject: ArrayList<AgentResponseObject>? = null
) : BaseResponseVO()
