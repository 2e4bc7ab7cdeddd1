/*
 * Reply to the APB account update, holding only HTTP status and the Status pair, with no
 * responseObject unlike the fetch reply.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class UpdateApbAccountsDetailsResponse(
    @SerializedName("httpStatus") var httpStatus: Int? = null,
    @SerializedName("status") var status: Status? = null

) : BaseResponseVO()
