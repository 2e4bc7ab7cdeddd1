/*
 * Models the reply to a reverification submit: a Status plus an optional result string.
 */
package com.zalmevex.agilelabs.prepaid.model.reverification

import com.zalmevex.agilelabs.prepaid.model.cafgen.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Gson binds the JSON keys status and result to these fields, and result may be null.
 */
data class ReverificationSubmitResponse(
    @Expose
    @SerializedName("status")
    val status: Status,
    @Expose
    @SerializedName("result")
    val result: String?
):BaseResponseVO()
