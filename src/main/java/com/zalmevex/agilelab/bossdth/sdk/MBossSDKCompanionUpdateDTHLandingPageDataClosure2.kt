/*
 * Posts false to the LiveData it is given for any Throwable, using postValue so the caller may be
 * on any thread.
 */
package com.zalmevex.agilelab.bossdth.sdk

import androidx.lifecycle.MutableLiveData

internal class MBossSDKCompanionUpdateDTHLandingPageDataClosure2(
    val liveData: MutableLiveData<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        liveData.postValue(false)
    }
}
