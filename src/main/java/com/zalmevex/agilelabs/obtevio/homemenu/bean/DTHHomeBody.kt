/*
 * Holds a menu response's body: the DTH feature list and the flag groups, both nullable.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * The property dthFlags is read from the JSON key dthFlag, singular.
 */
data class DTHHomeBody(
    @SerializedName("dthLobFeatures")
    @Expose
    val dthLobFeatures: List<DTHLobFeature>?,

    @SerializedName("dthFlag")
    @Expose
    val dthFlags: DTHFlag?
) : BaseResponseVO()
