/*
 * Holds a consent-update reply whose httpStatus and status fields Gson fills from the matching
 * JSON keys; each is null when its key is absent.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean

import com.google.gson.annotations.SerializedName
import com.library.applicationcontroller.network.bean.BaseResponseVO
import com.zalmevex.agilelabs.obtevio.data.bean.base.Status

data class UpdateConsentStatusResponse(@SerializedName("httpStatus")var httpStatus: String? = null,
                                       @SerializedName("status")var status: Status? = null) :
    BaseResponseVO()
