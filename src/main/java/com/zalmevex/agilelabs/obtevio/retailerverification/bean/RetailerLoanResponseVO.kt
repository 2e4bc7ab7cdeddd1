/*
 * Response model that extends BaseResponseVO with an HTTP status string and a nested status
 * holding its own status and message text.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO

class RetailerLoanResponseVO : BaseResponseVO() {
    var httpStatus: String? = null
    var status: Status? = null

    /**
     * Declared inner, so each Status is tied to an outer response instance.
     */
    inner class Status {
        @SerializedName("status")
        @Expose
        var status: String? = null

        @SerializedName("message")
        @Expose
        var message: String? = null
    }
}
