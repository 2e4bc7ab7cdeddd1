/*
 * Pairs the circle-level and global flag groups; either one is null when its key is absent from
 * the JSON.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class DTHFlag(
    @SerializedName("circleFlag")
    @Expose
    val circleFlag: DTHCircleFlag?,

    @SerializedName("globalFlag")
    @Expose
    val globalFlag: DTHGlobalFlag?
) : BaseResponseVO()
