/*
 * Response body with nullable operator info and error fields, each null unless supplied.
 */
package com.zalmevex.reverification.enduserverification.model

import com.library.applicationcontroller.network.bean.BaseResponseVO

data class AadhaarOperatorResponseBean(
    var result: ResultOperatorInfo? = null,
    var error: Error? = null
) : BaseResponseVO()
