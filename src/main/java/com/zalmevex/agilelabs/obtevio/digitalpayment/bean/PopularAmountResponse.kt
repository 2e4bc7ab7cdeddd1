/*
 * Adds an HTTP status, an untyped body and a Status object to the fields of BaseResponseVO.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean

import com.library.applicationcontroller.network.bean.BaseResponseVO

class PopularAmountResponse : BaseResponseVO() {

    var httpStatus: String? = null

    val responsebody: Any? = null

    var status: Status? = null

}
