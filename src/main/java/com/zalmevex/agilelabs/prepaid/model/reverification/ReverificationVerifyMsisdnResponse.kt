package com.zalmevex.agilelabs.prepaid.model.reverification

import com.zalmevex.agilelabs.prepaid.model.cafgen.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Models the MSISDN verification reply: a Status and a non-null Result with the id, flag and name.
 */
data class ReverificationVerifyMsisdnResponse(
    val status: Status,
    val result: Result
):BaseResponseVO()
