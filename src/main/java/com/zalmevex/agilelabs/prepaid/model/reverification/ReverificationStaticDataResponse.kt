package com.zalmevex.agilelabs.prepaid.model.reverification

import com.zalmevex.agilelabs.prepaid.model.cafgen.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

/**
 * Pairs a Status with a ReverificationStaticDataResult; as a BaseResponseVO subclass, it is
 * handled like the other response beans.
 */
data class ReverificationStaticDataResponse(
    val status: Status,
    val result: ReverificationStaticDataResult
):BaseResponseVO()
