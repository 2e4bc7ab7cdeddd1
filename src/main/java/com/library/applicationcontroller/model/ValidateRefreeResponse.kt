/*
 * Data class with a result, a StatusBean, a message and a numeric timestamp, extending
 * BaseResponseVO.
 */
package com.library.applicationcontroller.model

import com.library.applicationcontroller.network.bean.BaseResponseVO

data class ValidateRefreeResponse(
    val result: String,
    val status: StatusBean,
    val message: String,
    val timestamp: Long
) : BaseResponseVO()
