/*
 * Carries the status and message of a DTHHomeMenuResponse; either is null when the JSON omits it.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class DTHStatus(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?
) : BaseResponseVO()
