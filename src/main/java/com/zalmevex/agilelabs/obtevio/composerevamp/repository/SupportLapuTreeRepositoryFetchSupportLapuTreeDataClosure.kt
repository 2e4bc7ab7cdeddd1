/*
 * Turns web service callbacks into values posted to liveData, always as a RetailerInfoVo with null
 * data and a status. A GatewayResponseVO gives its status message and code, a RetailerInfoVo
 * passes through unchanged, and anything else or any failure gets code "-1".
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.repository

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerInfoVo
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener

class SupportLapuTreeRepositoryFetchSupportLapuTreeDataClosure : OnwebServiceListener<Any> {

    /**
     * Must be assigned before either callback runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var liveData: MutableLiveData<Any>
    override fun onSuccess(obj: Any?) {
        if (obj is GatewayResponseVO) {
            // postValue lets these callbacks run on a background thread.
            liveData.postValue(
                RetailerInfoVo(
                    null,
                    RetailerInfoVo.Status(obj.status?.message, obj.status?.status)
                )
            )
        } else if (obj is RetailerInfoVo) {
            liveData.postValue(obj)
        } else {
            liveData.postValue(
                RetailerInfoVo(
                    null,
                    RetailerInfoVo.Status("Something went wrong", "-1")
                )
            )
        }
    }

    override fun onFailure(result: String?) {
        liveData.postValue(
            RetailerInfoVo(
                null,
                RetailerInfoVo.Status(result, "-1")
            )
        )
    }
}
