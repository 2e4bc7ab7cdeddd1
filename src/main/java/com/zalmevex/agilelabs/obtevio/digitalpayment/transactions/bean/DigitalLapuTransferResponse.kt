/*
 * Response wrapper for a LAPU transfer call that adds a status, an HTTP status string and a raw
 * string body to BaseResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

class DigitalLapuTransferResponse : BaseResponseVO() {

    var status:Status?=null
    var httpStatus:String?=null
    var responsebody:String?=null
}
