/*
 * Response wrapper whose body is a parsed TransactionListResponse rather than a raw string,
 * alongside a status and an HTTP status string.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

class DigitalTransactionMainResponse: BaseResponseVO(){
    var status: Status?=null
    var httpStatus: String?=null
    var responsebody: TransactionListResponse?=null
}
