package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Response
 *
 * @property status
 * @property body
 */
data class DTHHomeMenuResponse(
    @SerializedName("status")
    @Expose
    val status: DTHStatus?,

    @SerializedName("body")
    @Expose
    val body: DTHHomeBody?
) : BaseResponseVO()
