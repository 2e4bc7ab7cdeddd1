/*
 * Gson-mapped response that pairs a status, reusing the type nested in BannerListResponseVO, with
 * an optional MainBannerResponseVO body.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

@StabilityInferred(parameters = 0)
data class DTHBannerListResponseVO(

    @SerializedName("status")
    var status: BannerListResponseVO.Status,

    @SerializedName("body")
    var body: MainBannerResponseVO?

) : BaseResponseVO()
