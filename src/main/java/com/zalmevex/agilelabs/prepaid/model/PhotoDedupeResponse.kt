/*
 * Extends BaseResponseVO with a status code, a status message and a Result holding a CAF number.
 */
package com.zalmevex.agilelabs.prepaid.model

import com.library.applicationcontroller.network.bean.BaseResponseVO

data class PhotoDedupeResponse(
    val statusCode: Int,
    val statusMessage: String,
    val result: Result
) : BaseResponseVO()
