/*
 * Adds an HTTP status, an untyped body and a Status object to the fields of BaseResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean

import com.library.applicationcontroller.network.bean.BaseResponseVO

class CreateOrderResponse : BaseResponseVO() {

    var httpStatus: String? = null

    val responseBody: Any? = null

    var status: Status? = null

}
