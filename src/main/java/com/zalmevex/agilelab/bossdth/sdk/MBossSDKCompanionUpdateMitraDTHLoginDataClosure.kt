/*
 * Accepts any BaseResponse of any payload type and does nothing with it.
 */
package com.zalmevex.agilelab.bossdth.sdk

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

internal object MBossSDKCompanionUpdateMitraDTHLoginDataClosure : (BaseResponse<*>) -> Unit {
    override fun invoke(response: BaseResponse<*>) {
    }
}
