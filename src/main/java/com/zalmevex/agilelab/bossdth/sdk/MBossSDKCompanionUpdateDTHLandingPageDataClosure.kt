/*
 * Posts true to the LiveData it is given for any response, without checking the response's
 * contents.
 */
package com.zalmevex.agilelab.bossdth.sdk

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse

internal class MBossSDKCompanionUpdateDTHLandingPageDataClosure(
    val liveData: MutableLiveData<Boolean>
) : (BaseResponse<*>) -> Unit {
    override fun invoke(response: BaseResponse<*>) {
        // postValue is used, so this may run on a background thread; observers get the value later
        // on the main thread.
        liveData.postValue(true)
    }
}
