/*
 * Gson-mapped OCR reply that extends BaseResponseVO and carries a status and a result, each left
 * null when the JSON omits it.
 */
package com.zalmevex.reverification.enduserverification.model

import com.zalmevex.reverification.data.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class UpcOcrResponse(
    @Expose @SerializedName("status")
    var status: Status? = null,
    @Expose @SerializedName("result")
    val result: Result? = null
) : BaseResponseVO()
