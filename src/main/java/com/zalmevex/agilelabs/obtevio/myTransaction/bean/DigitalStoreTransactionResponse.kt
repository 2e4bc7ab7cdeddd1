/*
 * A Gson-mapped response that wraps a status and a list of DigitalStoreTransactionItemResponse
 * records.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

class DigitalStoreTransactionResponse : BaseResponseVO() {

    var status: Status? = null
    /**
     * Here httpStatus is a String, whereas AgentDetailsFilterListVo declares it as Int.
     */
    var httpStatus: String? = null
    var responseBody: List<DigitalStoreTransactionItemResponse>? = null

}
