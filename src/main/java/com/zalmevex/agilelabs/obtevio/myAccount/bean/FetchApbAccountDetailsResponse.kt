/*
 * Gson-mapped reply to the APB account fetch: HTTP status, a Status pair, and a ResponseObject
 * with the account ID.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

data class FetchApbAccountDetailsResponse (

    @SerializedName("httpStatus"     ) var httpStatus     : Int?            = null,
    @SerializedName("status"         ) var status         : Status?         = null,
    @SerializedName("responseObject" ) var responseObject : ResponseObject? = null

) : BaseResponseVO()
